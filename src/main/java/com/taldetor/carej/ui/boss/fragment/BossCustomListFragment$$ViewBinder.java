/*
 * Connects BossCustomListFragment's view fields to its inflated layout and clears them again. bind
 * looks up each id in source through finder, fails through findRequiredView if a view is missing,
 * and casts the view into the matching field. The search icon gets a debouncing listener that
 * forwards clicks to target.onClick. unbind nulls the same six fields, so the fragment must not
 * use them between unbind and the next bind.
 */
package com.taldetor.carej.ui.boss.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class BossCustomListFragment$$ViewBinder<T extends com.taldetor.carej.ui.boss.fragment.BossCustomListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_custom_number, "field 'tv_custom_number'");
        target.tv_custom_number = finder.castView(view, R.id.tv_custom_number, "field 'tv_custom_number'");
        view = finder.findRequiredView(source, R.id.tv_custom_add_number, "field 'tv_custom_add_number'");
        target.tv_custom_add_number = finder.castView(view, R.id.tv_custom_add_number, "field 'tv_custom_add_number'");
        view = finder.findRequiredView(source, R.id.tv_liushilv, "field 'tv_liushilv'");
        target.tv_liushilv = finder.castView(view, R.id.tv_liushilv, "field 'tv_liushilv'");
        view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
        target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
        view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        // The search icon is not stored in a field; it is looked up only to attach the click
        // listener, and the description string names the method for the error message.
        view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Only field references are dropped here; the click listener set in bind is not touched.
     */
    @Override public void unbind(T target) {
        target.tv_custom_number = null;
        target.tv_custom_add_number = null;
        target.tv_liushilv = null;
        target.cet_keyword = null;
        target.xRefreshView = null;
        target.rvList = null;
    }
}
