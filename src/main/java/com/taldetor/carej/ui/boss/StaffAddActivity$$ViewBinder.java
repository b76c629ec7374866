/*
 * Connects StaffAddActivity to its layout: bind finds each view by id in source, casts it and
 * stores it in the target's field, and clicks on the save and reset-password views are forwarded
 * to target.onClick. unbind clears the eight fields again and leaves the listeners on their views.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.SlideSwitch;

public class StaffAddActivity$$ViewBinder<T extends StaffAddActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // A missing id makes findRequiredView fail with this field name in its message, and
        // castView checks that the view matches the field's type, e.g. ClearableEditText for the
        // name input.
        target.cet_name = finder.castView((View) finder.findRequiredView(source, R.id.cet_name, "field 'cet_name'"), R.id.cet_name, "field 'cet_name'");
        target.cet_mobile = finder.castView((View) finder.findRequiredView(source, R.id.cet_mobile, "field 'cet_mobile'"), R.id.cet_mobile, "field 'cet_mobile'");
        target.cet_password = finder.castView((View) finder.findRequiredView(source, R.id.cet_password, "field 'cet_password'"), R.id.cet_password, "field 'cet_password'");
        target.slide_status = finder.castView((View) finder.findRequiredView(source, R.id.slide_status, "field 'slide_status'"), R.id.slide_status, "field 'slide_status'");
        target.tv_company_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'tv_company_name'"), R.id.tv_company_name, "field 'tv_company_name'");
        target.ll_roles = finder.castView((View) finder.findRequiredView(source, R.id.ll_roles, "field 'll_roles'"), R.id.ll_roles, "field 'll_roles'");
        target.rl_set_password = finder.castView((View) finder.findRequiredView(source, R.id.rl_set_password, "field 'rl_set_password'"), R.id.rl_set_password, "field 'rl_set_password'");
        target.rl_reset_password = finder.castView((View) finder.findRequiredView(source, R.id.rl_reset_password, "field 'rl_reset_password'"), R.id.rl_reset_password, "field 'rl_reset_password'");

        View view;
        // btn_reset_password and tv_save have no field in the target, so they are looked up only
        // to receive a listener; the debouncing listener ignores a second tap that comes too soon,
        // so one quick double tap gives one onClick.
        view = (View) finder.findRequiredView(source, R.id.btn_reset_password, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only fields set in bind are cleared; the two click-only views were never stored.
     */
    @Override
    public void unbind(T target) {
        target.cet_name = null;
        target.cet_mobile = null;
        target.cet_password = null;
        target.slide_status = null;
        target.tv_company_name = null;
        target.ll_roles = null;
        target.rl_set_password = null;
        target.rl_reset_password = null;
    }
}
