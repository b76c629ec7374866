/*
 * Attaches debouncing click listeners that route taps on the search button and the
 * warehouse-choice row to GoodsShelvesSearchActivity.onClick. No fields are bound, so unbind has
 * nothing to clear.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class GoodsShelvesSearchActivity$$ViewBinder<T extends GoodsShelvesSearchActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Both ids must exist in the layout, because findRequiredView fails when the view is missing.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_chose_warehouse, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public void unbind(T target) {
    }
}
