/*
 * Connects the purchase-order search screen's views to its fields and its click handler. bind
 * looks up ten views by id and stores them in the target. It then gives the search and reset
 * buttons debouncing listeners that both call target.onClick, which tells them apart by id. unbind
 * clears the ten fields and leaves the listeners on the buttons.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PurchaseOrderSearchActivity$$ViewBinder<T extends com.taldetor.carej.ui.sharedwh.PurchaseOrderSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView fails with an error naming the quoted field when the id is missing
    // from the layout, and castView then checks that the view fits the field's type. All ten ids
    // must therefore exist with matching widget types before any listener is set.
    target.tv_chose_supplier = finder.castView(finder.findRequiredView(source, R.id.tv_chose_supplier, "field 'tv_chose_supplier'"), R.id.tv_chose_supplier, "field 'tv_chose_supplier'");
    target.tv_chose_pressed_date = finder.castView(finder.findRequiredView(source, R.id.tv_chose_pressed_date, "field 'tv_chose_pressed_date'"), R.id.tv_chose_pressed_date, "field 'tv_chose_pressed_date'");
    target.tv_chose_arrive_date = finder.castView(finder.findRequiredView(source, R.id.tv_chose_arrive_date, "field 'tv_chose_arrive_date'"), R.id.tv_chose_arrive_date, "field 'tv_chose_arrive_date'");
    target.tv_chose_buyer = finder.castView(finder.findRequiredView(source, R.id.tv_chose_buyer, "field 'tv_chose_buyer'"), R.id.tv_chose_buyer, "field 'tv_chose_buyer'");
    target.tv_chose_checker = finder.castView(finder.findRequiredView(source, R.id.tv_chose_checker, "field 'tv_chose_checker'"), R.id.tv_chose_checker, "field 'tv_chose_checker'");
    target.cet_order_no = finder.castView(finder.findRequiredView(source, R.id.cet_order_no, "field 'cet_order_no'"), R.id.cet_order_no, "field 'cet_order_no'");
    target.rg_instock_status = finder.castView(finder.findRequiredView(source, R.id.rg_instock_status, "field 'rg_instock_status'"), R.id.rg_instock_status, "field 'rg_instock_status'");
    target.rb_not_in = finder.castView(finder.findRequiredView(source, R.id.rb_not_in, "field 'rb_not_in'"), R.id.rb_not_in, "field 'rb_not_in'");
    target.rb_some_in = finder.castView(finder.findRequiredView(source, R.id.rb_some_in, "field 'rb_some_in'"), R.id.rb_some_in, "field 'rb_some_in'");
    target.rb_all_in = finder.castView(finder.findRequiredView(source, R.id.rb_all_in, "field 'rb_all_in'"), R.id.rb_all_in, "field 'rb_all_in'");
    View view;
    // The two buttons only get listeners and have no field, so unbind skips them.
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    // The debouncing listener ignores a repeat tap that arrives before its posted re-enable runs,
    // so a quick double tap on search calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views; the listeners set in bind
   * stay attached.
   */
  @Override
  public void unbind(T target) {
    target.tv_chose_supplier = null;
    target.tv_chose_pressed_date = null;
    target.tv_chose_arrive_date = null;
    target.tv_chose_buyer = null;
    target.tv_chose_checker = null;
    target.cet_order_no = null;
    target.rg_instock_status = null;
    target.rb_not_in = null;
    target.rb_some_in = null;
    target.rb_all_in = null;
  }
}
