/*
 * Wires a PurchaseOrderFragment to its inflated layout. bind finds the views with ids xrefreshview
 * and rv_list, casts them to the fragment's field types and assigns them. unbind nulls both fields
 * again.
 */
package com.taldetor.carej.ui.sharedwh.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class PurchaseOrderFragment$$ViewBinder<T extends com.taldetor.carej.ui.sharedwh.fragment.PurchaseOrderFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails, naming the quoted field in its message, if the layout lacks this
		// id. Both ids must therefore stay in fragment_purchase_order.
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
