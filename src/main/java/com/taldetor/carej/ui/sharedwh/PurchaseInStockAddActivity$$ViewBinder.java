/*
 * Connects PurchaseInStockAddActivity to its layout: five selector text views and the parts list
 * are looked up by id and stored in the activity's fields. The five selectors, the confirm button
 * and the parts row all send debounced taps to the same onClick, which tells them apart by view
 * id.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PurchaseInStockAddActivity$$ViewBinder<T extends com.taldetor.carej.ui.sharedwh.PurchaseInStockAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in its message, when the id is missing from
    // the layout, so every id used here must exist. castView likewise fails if the view does not
    // match the field's type.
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
    view = finder.findRequiredView(source, R.id.tv_chose_freight_type, "field 'tv_chose_freight_type' and method 'onClick'");
    target.tv_chose_freight_type = finder.castView(view, R.id.tv_chose_freight_type, "field 'tv_chose_freight_type'");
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
    view = finder.findRequiredView(source, R.id.tv_chose_settlement_type, "field 'tv_chose_settlement_type' and method 'onClick'");
    target.tv_chose_settlement_type = finder.castView(view, R.id.tv_chose_settlement_type, "field 'tv_chose_settlement_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The list is only stored in a field; no click listener is attached to it here.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // The confirm button and the parts row are not kept in fields, so only their listeners are
    // set.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chose_parts, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the six stored views; the listeners set in bind are left in place.
   */
  @Override public void unbind(T target) {
    target.tv_chose_supplier = null;
    target.tv_chose_buyer = null;
    target.tv_chose_freight_type = null;
    target.tv_chose_bill_type = null;
    target.tv_chose_settlement_type = null;
    target.rvList = null;
  }
}
