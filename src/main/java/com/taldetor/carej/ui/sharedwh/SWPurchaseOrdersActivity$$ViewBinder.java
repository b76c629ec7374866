/*
 * ButterKnife binder for the order list screen. bind copies the status group, supplier label,
 * refresh container, list and keyword field into the target activity, and routes clicks on the
 * supplier row and the search icon to its onClick. unbind clears the five fields it assigned.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class SWPurchaseOrdersActivity$$ViewBinder<T extends SWPurchaseOrdersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rg_type'");
    target.rg_type = finder.castView(view, R.id.rg_type, "field 'rg_type'");
    view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tv_supplier_name'");
    target.tv_supplier_name = finder.castView(view, R.id.tv_supplier_name, "field 'tv_supplier_name'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
    target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
    // ll_supplier and iv_search get only a listener and no field, so unbind has nothing to clear
    // for them. findRequiredView still fails at bind time if either id is missing.
    view = finder.findRequiredView(source, R.id.ll_supplier, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the activity's references are dropped; the listeners stay on the views.
    target.rg_type = null;
    target.tv_supplier_name = null;
    target.xRefreshView = null;
    target.rvList = null;
    target.cet_keyword = null;
  }
}
