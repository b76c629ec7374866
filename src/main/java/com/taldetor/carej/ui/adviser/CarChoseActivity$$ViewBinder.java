/*
 * Binds the car picker's search field, refresh wrapper and list to the target, plus two clickable
 * views. Each view is found by id, cast to the field's type and stored on the target. Clicks on
 * the new-car text and the search icon both reach the target's onClick through a debouncing
 * listener. unbind clears the four stored fields.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class CarChoseActivity$$ViewBinder<T extends CarChoseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.xRefreshView = finder.castView(finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
        target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.cet_keyword = finder.castView(finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'"), R.id.cet_keyword, "field 'cet_keyword'");
        View view;
        // tv_new_car is needed both as a field, for its visibility, and as a click source, so one
        // lookup serves both.
        view = finder.findRequiredView(source, R.id.tv_new_car, "field 'tv_new_car' and method 'onClick'");
        target.tv_new_car = finder.castView(view, R.id.tv_new_car, "field 'tv_new_car'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The search icon is only a click source and is not kept on the target.
        view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The search icon has no field, so only these four references are cleared.
        target.xRefreshView = null;
        target.rvList = null;
        target.cet_keyword = null;
        target.tv_new_car = null;
    }
}
