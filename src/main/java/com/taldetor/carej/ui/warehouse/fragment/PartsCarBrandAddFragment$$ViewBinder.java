/*
 * Copies the required rv_list view from the bound source into the fragment's rvList field, cast to
 * its declared type, and sets that field back to null on unbind so the fragment stops holding the
 * view.
 */
package com.taldetor.carej.ui.warehouse.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class PartsCarBrandAddFragment$$ViewBinder<T extends PartsCarBrandAddFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    }

    @Override
    public void unbind(T target) {
        target.rvList = null;
    }
}
