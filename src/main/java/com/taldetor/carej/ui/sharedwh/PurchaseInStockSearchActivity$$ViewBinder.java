/*
 * Connects PurchaseInStockSearchActivity to its layout: five text views are looked up by id and
 * stored in its fields. The supplier, buyer and bill-type selectors and the search button send
 * debounced taps to the activity's onClick, which switches on the tapped view's id.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PurchaseInStockSearchActivity$$ViewBinder<T extends com.taldetor.carej.ui.sharedwh.PurchaseInStockSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found once and reused: the same reference is cast into the field and then given
    // the click listener.
    view = finder.findRequiredView(source, R.id.tv_chose_supplier, "field 'tv_chose_supplier' and method 'onClick'");
    target.tv_chose_supplier = finder.castView(view, R.id.tv_chose_supplier, "field 'tv_chose_supplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chose_buyer, "field 'tv_chose_buyer' and method 'onClick'");
    target.tv_chose_buyer = finder.castView(view, R.id.tv_chose_buyer, "field 'tv_chose_buyer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chose_bill_type, "field 'tv_chose_bill_type' and method 'onClick'");
    target.tv_chose_bill_type = finder.castView(view, R.id.tv_chose_bill_type, "field 'tv_chose_bill_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The two date views are only stored; no listener is attached to them here.
    view = finder.findRequiredView(source, R.id.tv_chose_check_date, "field 'tv_chose_check_date'");
    target.tv_chose_check_date = finder.castView(view, R.id.tv_chose_check_date, "field 'tv_chose_check_date'");
    view = finder.findRequiredView(source, R.id.tv_chose_pressed_date, "field 'tv_chose_pressed_date'");
    target.tv_chose_pressed_date = finder.castView(view, R.id.tv_chose_pressed_date, "field 'tv_chose_pressed_date'");
    // The search button is not kept in a field, so only its listener is set and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the five stored views; the listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.tv_chose_supplier = null;
    target.tv_chose_buyer = null;
    target.tv_chose_bill_type = null;
    target.tv_chose_check_date = null;
    target.tv_chose_pressed_date = null;
  }
}
