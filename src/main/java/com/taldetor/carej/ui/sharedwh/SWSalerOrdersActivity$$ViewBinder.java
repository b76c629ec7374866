/*
 * Wires the seller order list screen's views into SWSalerOrdersActivity's fields and sends clicks
 * on the supplier row and the search icon to its onClick. The five fields are looked up by id and
 * cast; ll_supplier and iv_search get click listeners but no field. unbind clears only the five
 * fields, because the two click-only views were never stored.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class SWSalerOrdersActivity$$ViewBinder<T extends com.taldetor.carej.ui.sharedwh.SWSalerOrdersActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws, naming the field or method from its text, if the id is missing
   * from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.ll_supplier, "method 'onClick'");
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so one tap opens the supplier picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rg_type = null;
    target.tv_supplier_name = null;
    target.xRefreshView = null;
    target.rvList = null;
    target.cet_keyword = null;
  }
}
