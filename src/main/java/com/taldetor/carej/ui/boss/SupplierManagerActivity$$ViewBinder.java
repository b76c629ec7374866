/*
 * Connects a SupplierManagerActivity to its layout views. bind looks up the refresh container, the
 * list and the keyword field by id and stores them in the target's fields. It then sends taps on
 * the add and search views to the target's onClick through debounced listeners. unbind nulls the
 * three view fields and leaves the click listeners on the views.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class SupplierManagerActivity$$ViewBinder<T extends SupplierManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView never hands back null. If the id is missing from the source, it raises an
    // error naming the quoted field, so the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
    target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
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
    target.xRefreshView = null;
    target.rvList = null;
    target.cet_keyword = null;
  }
}
