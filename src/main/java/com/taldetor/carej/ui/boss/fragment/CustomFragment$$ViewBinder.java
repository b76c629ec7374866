/*
 * Looks up the tab strip and view pager in source by id, failing through findRequiredView if
 * either is missing, and stores them in target's tabs and pager; unbind sets both back to null.
 */
package com.taldetor.carej.ui.boss.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class CustomFragment$$ViewBinder<T extends com.taldetor.carej.ui.boss.fragment.CustomFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.category_strip, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.category_strip, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.view_pager, "field 'pager'");
    }

    @Override public void unbind(T target) {
        target.tabs = null;
        target.pager = null;
    }
}
