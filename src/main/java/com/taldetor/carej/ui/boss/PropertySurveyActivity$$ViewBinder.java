/*
 * Connects PropertySurveyActivity to its inflated layout: bind looks up each view by id in source,
 * casts it to the field's type and stores it in the matching field of target, and unbind clears
 * those fields again. The four period buttons also get click listeners that all forward to
 * target.onClick, which tells them apart by view id. bind has to run after the layout exists and
 * before the activity touches any of these fields, otherwise the fields stay null.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PropertySurveyActivity$$ViewBinder<T extends PropertySurveyActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails when the id is absent from source, and the quoted field name is
        // what the failure message reports; castView then checks the view against the field's
        // declared type.
        target.tvAccountRmb = finder.castView((View) finder.findRequiredView(source, R.id.tv_account_rmb, "field 'tvAccountRmb'"), R.id.tv_account_rmb, "field 'tvAccountRmb'");
        target.tvAccountNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_account_num, "field 'tvAccountNum'"), R.id.tv_account_num, "field 'tvAccountNum'");
        target.llRmbDetail = finder.castView((View) finder.findRequiredView(source, R.id.ll_rmb_detail, "field 'llRmbDetail'"), R.id.ll_rmb_detail, "field 'llRmbDetail'");
        target.tvRmbIn = finder.castView((View) finder.findRequiredView(source, R.id.tv_rmb_in, "field 'tvRmbIn'"), R.id.tv_rmb_in, "field 'tvRmbIn'");
        target.tvRmbOut = finder.castView((View) finder.findRequiredView(source, R.id.tv_rmb_out, "field 'tvRmbOut'"), R.id.tv_rmb_out, "field 'tvRmbOut'");
        target.tvRmbinSk = finder.castView((View) finder.findRequiredView(source, R.id.tv_rmbin_sk, "field 'tvRmbinSk'"), R.id.tv_rmbin_sk, "field 'tvRmbinSk'");
        target.tvRmbinYj = finder.castView((View) finder.findRequiredView(source, R.id.tv_rmbin_yj, "field 'tvRmbinYj'"), R.id.tv_rmbin_yj, "field 'tvRmbinYj'");
        target.tvRmbinQt = finder.castView((View) finder.findRequiredView(source, R.id.tv_rmbin_qt, "field 'tvRmbinQt'"), R.id.tv_rmbin_qt, "field 'tvRmbinQt'");
        target.tvRmboutFk = finder.castView((View) finder.findRequiredView(source, R.id.tv_rmbout_fk, "field 'tvRmboutFk'"), R.id.tv_rmbout_fk, "field 'tvRmboutFk'");
        target.tvRmboutYf = finder.castView((View) finder.findRequiredView(source, R.id.tv_rmbout_yf, "field 'tvRmboutYf'"), R.id.tv_rmbout_yf, "field 'tvRmboutYf'");
        target.tvRmboutQt = finder.castView((View) finder.findRequiredView(source, R.id.tv_rmbout_qt, "field 'tvRmboutQt'"), R.id.tv_rmbout_qt, "field 'tvRmboutQt'");

        View view;
        // For each button a single lookup serves twice: the view is cast into the field and the
        // same view gets the listener, so the description names both the field and the method.
        view = (View) finder.findRequiredView(source, R.id.btn_today, "field 'btnToday' and method 'onClick'");
        target.btnToday = finder.castView(view, R.id.btn_today, "field 'btnToday'");
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap on a period button runs onClick, and so sends one summary request, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_yesterday, "field 'btnYesterday' and method 'onClick'");
        target.btnYesterday = finder.castView(view, R.id.btn_yesterday, "field 'btnYesterday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_thisweek, "field 'btnThisweek' and method 'onClick'");
        target.btnThisweek = finder.castView(view, R.id.btn_thisweek, "field 'btnThisweek'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_appointdays, "field 'btnAppointdays' and method 'onClick'");
        target.btnAppointdays = finder.castView(view, R.id.btn_appointdays, "field 'btnAppointdays'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are set to null; the click listeners set in bind stay on the button
        // views.
        target.tvAccountRmb = null;
        target.tvAccountNum = null;
        target.llRmbDetail = null;
        target.tvRmbIn = null;
        target.tvRmbOut = null;
        target.tvRmbinSk = null;
        target.tvRmbinYj = null;
        target.tvRmbinQt = null;
        target.tvRmboutFk = null;
        target.tvRmboutYf = null;
        target.tvRmboutQt = null;
        target.btnToday = null;
        target.btnYesterday = null;
        target.btnThisweek = null;
        target.btnAppointdays = null;
    }
}
