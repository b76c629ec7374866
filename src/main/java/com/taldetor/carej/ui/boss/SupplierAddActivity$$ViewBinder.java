/*
 * Connects the supplier form layout to SupplierAddActivity. bind looks up each view by its id in
 * source and casts it into the matching activity field. For the three chooser labels and the save
 * button, it routes clicks to the activity's single onClick, which tells them apart by the clicked
 * view's id. unbind clears the nine view fields so the activity stops holding the views, while the
 * click listeners stay on the views themselves. Every lookup is required, so bind can only run
 * once the layout containing all these ids is in place.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.SlideSwitch;

/**
 * Generic over T so the same binding serves SupplierAddActivity and any subclass of it.
 */
public class SupplierAddActivity$$ViewBinder<T extends SupplierAddActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup; its last value is the save button, which has no
        // field of its own.
        View view;
        // findRequiredView fails with this description if the layout lacks the id, so a renamed id
        // breaks at bind time instead of leaving a null field for later.
        view = (View) finder.findRequiredView(source, R.id.tv_chose_settlement_type, "field 'tv_chose_settlement_type' and method 'onClick'");
        target.tv_chose_settlement_type = (TextView) finder.castView(view, R.id.tv_chose_settlement_type, "field 'tv_chose_settlement_type'");
        // The debouncing listener absorbs rapid repeat taps, so one quick double tap does not open
        // two chooser dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                // Every bound click goes to the same handler, and the view passed in is how it
                // knows which control was hit.
                target.onClick(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_chose_supplier_type, "field 'tv_chose_supplier_type' and method 'onClick'");
        target.tv_chose_supplier_type = (TextView) finder.castView(view, R.id.tv_chose_supplier_type, "field 'tv_chose_supplier_type'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_chose_area, "field 'tv_chose_area' and method 'onClick'");
        target.tv_chose_area = (TextView) finder.castView(view, R.id.tv_chose_area, "field 'tv_chose_area'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });

        // The five text inputs get fields but no listener; their contents are only read when the
        // activity saves.
        view = (View) finder.findRequiredView(source, R.id.cet_supplier_name, "field 'cet_supplier_name'");
        target.cet_supplier_name = (ClearableEditText) finder.castView(view, R.id.cet_supplier_name, "field 'cet_supplier_name'");

        view = (View) finder.findRequiredView(source, R.id.cet_username, "field 'cet_username'");
        target.cet_username = (ClearableEditText) finder.castView(view, R.id.cet_username, "field 'cet_username'");

        view = (View) finder.findRequiredView(source, R.id.cet_usermobile, "field 'cet_usermobile'");
        target.cet_usermobile = (ClearableEditText) finder.castView(view, R.id.cet_usermobile, "field 'cet_usermobile'");

        view = (View) finder.findRequiredView(source, R.id.cet_address_detail, "field 'cet_address_detail'");
        target.cet_address_detail = (ClearableEditText) finder.castView(view, R.id.cet_address_detail, "field 'cet_address_detail'");

        view = (View) finder.findRequiredView(source, R.id.cet_remark, "field 'cet_remark'");
        target.cet_remark = (ClearableEditText) finder.castView(view, R.id.cet_remark, "field 'cet_remark'");

        // Only the switch reference is set here; the activity attaches its own slide listener to
        // keep its enabled flag in step.
        view = (View) finder.findRequiredView(source, R.id.slide_status, "field 'slide_status'");
        target.slide_status = (SlideSwitch) finder.castView(view, R.id.slide_status, "field 'slide_status'");

        // The save button is bound for its click only, so no field is set here and unbind has
        // nothing of it to clear.
        view = (View) finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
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
        // Resets each of the nine fields assigned in bind, so the activity no longer references
        // the views.
        target.tv_chose_settlement_type = null;
        target.tv_chose_supplier_type = null;
        target.tv_chose_area = null;
        target.cet_supplier_name = null;
        target.cet_username = null;
        target.cet_usermobile = null;
        target.cet_address_detail = null;
        target.cet_remark = null;
        target.slide_status = null;
    }
}
