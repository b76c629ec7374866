/*
 * Connects SWPartsDetailActivity's annotated fields and its add-to-cart button to views in the
 * given source. bind looks up each id, casts the view into the matching field, and routes taps on
 * btn_add2cart to the activity's onClick; unbind clears the fields again. bind must run after the
 * layout is in place, because every lookup is required.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class SWPartsDetailActivity$$ViewBinder<T extends SWPartsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails the bind when an id is absent,
    // and the description string names the field or method in that failure.
    View view;
    view = finder.findRequiredView(source, R.id.tv_parts_name, "field 'tv_parts_name'");
    target.tv_parts_name = finder.castView(view, R.id.tv_parts_name, "field 'tv_parts_name'");
    view = finder.findRequiredView(source, R.id.tv_parts_info, "field 'tv_parts_info'");
    target.tv_parts_info = finder.castView(view, R.id.tv_parts_info, "field 'tv_parts_info'");
    view = finder.findRequiredView(source, R.id.tv_stock_num, "field 'tv_stock_num'");
    target.tv_stock_num = finder.castView(view, R.id.tv_stock_num, "field 'tv_stock_num'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tv_supplier_name'");
    target.tv_supplier_name = finder.castView(view, R.id.tv_supplier_name, "field 'tv_supplier_name'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.wv_image, "field 'wv_image'");
    target.wv_image = finder.castView(view, R.id.wv_image, "field 'wv_image'");
    view = finder.findRequiredView(source, R.id.btn_add2cart, "method 'onClick'");
    // DebouncingOnClickListener ignores further taps that arrive in quick succession, so a burst
    // of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the button.
    target.tv_parts_name = null;
    target.tv_parts_info = null;
    target.tv_stock_num = null;
    target.tv_price = null;
    target.tv_supplier_name = null;
    target.tv_remark = null;
    target.wv_image = null;
  }
}
