/*
 * Connects the purchase-return search screen's layout to its activity. The supplier, buyer and
 * bill-type TextViews are stored in fields and given listeners that forward to target.onClick. The
 * two date TextViews are only stored, and the search button only gets a listener. unbind nulls the
 * five stored fields.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PurchaseOutStockSearchActivity$$ViewBinder<T extends com.taldetor.carej.ui.sharedwh.PurchaseOutStockSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error carrying the description string when an id is missing
   * from source, so all six ids used here must exist in the layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_chose_supplier, "field 'tv_chose_supplier' and method 'onClick'");
    target.tv_chose_supplier = finder.castView(view, R.id.tv_chose_supplier, "field 'tv_chose_supplier'");
    // The debouncing listener drops a further click that arrives before the current one is
    // handled, then calls the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chose_buyer, "field 'tv_chose_buyer' and method 'onClick'");
    target.tv_chose_buyer = finder.castView(view, R.id.tv_chose_buyer, "field 'tv_chose_buyer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chose_bill_type, "field 'tv_chose_bill_type' and method 'onClick'");
    target.tv_chose_bill_type = finder.castView(view, R.id.tv_chose_bill_type, "field 'tv_chose_bill_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two date views are looked up and cast in one step, and the binder gives them no click
    // listener.
    target.tv_chose_check_date = finder.castView(finder.findRequiredView(source, R.id.tv_chose_check_date, "field 'tv_chose_check_date'"), R.id.tv_chose_check_date, "field 'tv_chose_check_date'");
    target.tv_chose_pressed_date = finder.castView(finder.findRequiredView(source, R.id.tv_chose_pressed_date, "field 'tv_chose_pressed_date'"), R.id.tv_chose_pressed_date, "field 'tv_chose_pressed_date'");
    // No field is kept for the search button, only its listener.
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_chose_supplier = null;
    target.tv_chose_buyer = null;
    target.tv_chose_bill_type = null;
    target.tv_chose_check_date = null;
    target.tv_chose_pressed_date = null;
  }
}
