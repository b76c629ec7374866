/*
 * Connects CustomAddActivity's layout views to its fields in bind and clears those fields again in
 * unbind. Each view is looked up by id and must exist, or binding fails with the quoted
 * description. The other-contacts row, the level, source and birthday rows, and the save button
 * all forward to the activity's single onClick, which tells them apart by view id.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

/**
 * Binds the form fields of CustomAddActivity and routes the row and save clicks to onClick.
 */
public class CustomAddActivity$$ViewBinder<T extends CustomAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout, and the quoted text
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.rg_type, "field 'rg_type'");
        // castView casts to the field's declared type, so a layout view of another class fails
        // here rather than at first use.
        target.rg_type = finder.castView(view, R.id.rg_type, "field 'rg_type'");
        view = finder.findRequiredView(source, R.id.cet_name, "field 'cet_name'");
        target.cet_name = finder.castView(view, R.id.cet_name, "field 'cet_name'");
        view = finder.findRequiredView(source, R.id.cet_mobile, "field 'cet_mobile'");
        target.cet_mobile = finder.castView(view, R.id.cet_mobile, "field 'cet_mobile'");
        view = finder.findRequiredView(source, R.id.cet_user_name, "field 'cet_user_name'");
        target.cet_user_name = finder.castView(view, R.id.cet_user_name, "field 'cet_user_name'");
        view = finder.findRequiredView(source, R.id.rg_sex, "field 'rg_sex'");
        target.rg_sex = finder.castView(view, R.id.rg_sex, "field 'rg_sex'");
        view = finder.findRequiredView(source, R.id.cet_user_phone, "field 'cet_user_phone'");
        target.cet_user_phone = finder.castView(view, R.id.cet_user_phone, "field 'cet_user_phone'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
        target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
        view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'");
        target.tv_from = finder.castView(view, R.id.tv_from, "field 'tv_from'");
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'");
        target.tv_birthday = finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
        view = finder.findRequiredView(source, R.id.cet_remark, "field 'cet_remark'");
        target.cet_remark = finder.castView(view, R.id.cet_remark, "field 'cet_remark'");
        // This row is both stored and clickable, so one lookup serves both the field and the
        // listener; its description names both.
        view = finder.findRequiredView(source, R.id.rl_other_contacts, "field 'rl_other_contacts' and method 'onClick'");
        target.rl_other_contacts = finder.castView(view, R.id.rl_other_contacts, "field 'rl_other_contacts'");
        // DebouncingOnClickListener ignores a click that arrives too soon after another, so rapid
        // taps run onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_other_contacts, "field 'tv_other_contacts'");
        target.tv_other_contacts = finder.castView(view, R.id.tv_other_contacts, "field 'tv_other_contacts'");
        // Save is debounced as well, in addition to the activity disabling the button while its
        // request is pending.
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The level, source and birthday rows have no field; the activity reaches them only
        // through the view passed to onClick.
        view = finder.findRequiredView(source, R.id.rl_level, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_from, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The click listeners stay on the views and still reference
        // the target.
        target.rg_type = null;
        target.cet_name = null;
        target.cet_mobile = null;
        target.cet_user_name = null;
        target.rg_sex = null;
        target.cet_user_phone = null;
        target.tv_level = null;
        target.tv_from = null;
        target.tv_birthday = null;
        target.cet_remark = null;
        target.rl_other_contacts = null;
        target.tv_other_contacts = null;
        target.btnSave = null;
    }
}
