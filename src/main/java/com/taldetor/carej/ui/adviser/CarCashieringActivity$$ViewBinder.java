/*
 * Binds the cashiering screen's four text fields and its two buttons to the views in a layout.
 * Each field is looked up by id in the source, cast to the field's type and stored on the target.
 * Clicks on either button go through a debouncing listener to the target's single onClick, which
 * tells them apart by view id. unbind clears only the four fields, since the buttons are never
 * stored on the target.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class CarCashieringActivity$$ViewBinder<T extends CarCashieringActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent, so a layout
        // without any of these views breaks binding instead of leaving a null field.
        target.tv_car_number = finder.castView(finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number'"), R.id.tv_car_number, "field 'tv_car_number'");
        target.tv_car_owen = finder.castView(finder.findRequiredView(source, R.id.tv_car_owen, "field 'tv_car_owen'"), R.id.tv_car_owen, "field 'tv_car_owen'");
        target.tv_car_brand = finder.castView(finder.findRequiredView(source, R.id.tv_car_brand, "field 'tv_car_brand'"), R.id.tv_car_brand, "field 'tv_car_brand'");
        target.tv_need_rmb = finder.castView(finder.findRequiredView(source, R.id.tv_need_rmb, "field 'tv_need_rmb'"), R.id.tv_need_rmb, "field 'tv_need_rmb'");
        View view;
        // Both buttons share one target method, so the same listener shape is repeated per id; the
        // debouncing wrapper drops repeated clicks in quick succession.
        view = finder.findRequiredView(source, R.id.btn_rejiesuan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_detail, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the view references once the target is unbound.
        target.tv_car_number = null;
        target.tv_car_owen = null;
        target.tv_car_brand = null;
        target.tv_need_rmb = null;
    }
}
