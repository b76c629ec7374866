/*
 * Binds the required xrefreshview and rv_list views of the layout into the fragment's xRefreshView
 * and rvList fields, each cast to the field's type, and nulls both fields again on unbind so the
 * fragment no longer holds the old views.
 */
package com.taldetor.carej.ui.warehouse.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class StockCheckFragment$$ViewBinder<T extends StockCheckFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    }

    @Override
    public void unbind(T target) {
        target.xRefreshView = null;
        target.rvList = null;
    }
}
