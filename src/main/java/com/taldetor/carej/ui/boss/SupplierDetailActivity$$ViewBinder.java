/*
 * Connects the supplier detail layout to SupplierDetailActivity. bind looks up eight display views
 * by id and stores them in the activity's fields. It also attaches click listeners to four more
 * views, two rows and the delete and modify buttons, which all call the activity's onClick, where
 * they are told apart by id. unbind sets only the eight fields back to null.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.SlideSwitch;

/**
 * Generic over T so the binding also applies to subclasses of SupplierDetailActivity.
 */
public class SupplierDetailActivity$$ViewBinder<T extends SupplierDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with this description if the id is missing from the layout, so a
        // renamed id surfaces at bind time rather than as a null field later.
        view = (View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
        target.tvUsername = (TextView) finder.castView(view, R.id.tv_username, "field 'tvUsername'");

        view = (View) finder.findRequiredView(source, R.id.tv_usermobile, "field 'tvUsermobile'");
        target.tvUsermobile = (TextView) finder.castView(view, R.id.tv_usermobile, "field 'tvUsermobile'");

        // The switch is bound only to display the state; the activity makes it non-slideable.
        view = (View) finder.findRequiredView(source, R.id.slide_status, "field 'slideStatus'");
        target.slideStatus = (SlideSwitch) finder.castView(view, R.id.slide_status, "field 'slideStatus'");

        view = (View) finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'");
        target.tvRmb = (TextView) finder.castView(view, R.id.tv_rmb, "field 'tvRmb'");

        view = (View) finder.findRequiredView(source, R.id.tv_settle_type, "field 'tvSettleType'");
        target.tvSettleType = (TextView) finder.castView(view, R.id.tv_settle_type, "field 'tvSettleType'");

        view = (View) finder.findRequiredView(source, R.id.tv_supplier_type, "field 'tvSupplierType'");
        target.tvSupplierType = (TextView) finder.castView(view, R.id.tv_supplier_type, "field 'tvSupplierType'");

        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");

        view = (View) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tvRemark'");

        // These four views are bound only for their clicks, so no field is assigned and unbind has
        // nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.ll_need_receivermb, "method 'onClick'");
        // The debouncing listener absorbs rapid repeat taps, which keeps a double tap on delete
        // from opening two confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.ll_buy_record, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears each of the eight fields set in bind; the click listeners stay attached to the
        // views.
        target.tvUsername = null;
        target.tvUsermobile = null;
        target.slideStatus = null;
        target.tvRmb = null;
        target.tvSettleType = null;
        target.tvSupplierType = null;
        target.tvAddress = null;
        target.tvRemark = null;
    }
}
