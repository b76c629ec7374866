/*
 * Connects a WarehouseManagerActivity to its layout views. bind looks up the keyword field, the
 * refresh container and the list by id and stores them in the target. It then routes taps on the
 * add and search icons to the target's onClick through debounced listeners, so a quick double tap
 * reaches it only once.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class WarehouseManagerActivity$$ViewBinder<T extends WarehouseManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id raises an error naming the quoted field instead of returning null.
    view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
    target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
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

  /**
   * Clears only the view fields; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.cet_keyword = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
