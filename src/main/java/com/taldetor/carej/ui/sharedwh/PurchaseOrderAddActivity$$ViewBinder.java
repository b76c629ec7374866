/*
 * Wires the purchase-order entry screen's views to its fields and its click handler. bind looks up
 * each required view in the source and stores five text views and the parts RecyclerView into the
 * target's fields. It gives seven views a debouncing listener that forwards the click to
 * target.onClick, which then branches on the view id. unbind clears only the stored fields, so the
 * listeners stay attached to the views.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PurchaseOrderAddActivity$$ViewBinder<T extends com.taldetor.carej.ui.sharedwh.PurchaseOrderAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so it always holds the view whose listener is about to
    // be set.
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description is
    // what that error message names, so this text should change whenever the field or method is
    // renamed.
    view = finder.findRequiredView(source, R.id.tv_chose_supplier, "field 'tv_chose_supplier' and method 'onClick'");
    target.tv_chose_supplier = finder.castView(view, R.id.tv_chose_supplier, "field 'tv_chose_supplier'");
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run, so
    // a quick double tap reaches onClick once; the flag is shared by these listeners, so taps on
    // two different views in that moment also count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chose_pressed_date, "field 'tv_chose_pressed_date' and method 'onClick'");
    target.tv_chose_pressed_date = finder.castView(view, R.id.tv_chose_pressed_date, "field 'tv_chose_pressed_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chose_arrive_date, "field 'tv_chose_arrive_date' and method 'onClick'");
    target.tv_chose_arrive_date = finder.castView(view, R.id.tv_chose_arrive_date, "field 'tv_chose_arrive_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chose_buyer, "field 'tv_chose_buyer' and method 'onClick'");
    target.tv_chose_buyer = finder.castView(view, R.id.tv_chose_buyer, "field 'tv_chose_buyer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chose_buy_type, "field 'tv_chose_buy_type' and method 'onClick'");
    target.tv_chose_buy_type = finder.castView(view, R.id.tv_chose_buy_type, "field 'tv_chose_buy_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    // The confirm button and the parts row get only a listener and no field, which is why unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chose_parts, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulling the fields stops the activity from holding the views; the click listeners set in bind
   * are not removed.
   */
  @Override
  public void unbind(T target) {
    target.tv_chose_supplier = null;
    target.tv_chose_pressed_date = null;
    target.tv_chose_arrive_date = null;
    target.tv_chose_buyer = null;
    target.tv_chose_buy_type = null;
    target.rvList = null;
  }
}
