/*
 * Connects PurchaseOrderActivity to its layout: bind finds the tab strip and view pager by id,
 * casts them into the activity's tabs and pager fields, and sends debounced taps on the add button
 * to onClick. unbind nulls the two fields.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PurchaseOrderActivity$$ViewBinder<T extends com.taldetor.carej.ui.sharedwh.PurchaseOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_strip, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.category_strip, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.view_pager, "field 'pager'");
    // The add button is looked up only to attach its listener, but a missing id still makes the
    // bind fail.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tabs = null;
    target.pager = null;
  }
}
