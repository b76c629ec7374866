/*
 * Binds the purchase-return screen's tab strip and pager to the target's tabs and pager fields,
 * and sends clicks on the add icon to target.onClick through a debouncing listener; unbind clears
 * the two fields.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PurchaseOutStockActivity$$ViewBinder<T extends com.taldetor.carej.ui.sharedwh.PurchaseOutStockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tabs = finder.castView(finder.findRequiredView(source, R.id.category_strip, "field 'tabs'"), R.id.category_strip, "field 'tabs'");
    target.pager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'pager'"), R.id.view_pager, "field 'pager'");
    View view;
    // The add icon has no field, so it is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabs = null;
    target.pager = null;
  }
}
