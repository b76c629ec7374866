/*
 * Connects PurchaseInStockActivity to its layout: bind finds the tab strip and the view pager by
 * id, stores them in the activity's tabs and pager fields, and sends debounced taps on the add
 * button to the activity's onClick. unbind clears the two fields again.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PurchaseInStockActivity$$ViewBinder<T extends com.taldetor.carej.ui.sharedwh.PurchaseInStockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_strip, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.category_strip, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.view_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the listener set on the add button in bind is left on that
   * view.
   */
  @Override public void unbind(T target) {
    target.tabs = null;
    target.pager = null;
  }
}
