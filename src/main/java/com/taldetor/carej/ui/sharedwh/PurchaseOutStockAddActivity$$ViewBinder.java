/*
 * Connects the purchase-return entry screen's layout to its activity. Each of the five selector
 * TextViews is looked up by id, stored in the matching field on the target and given a click
 * listener that forwards to target.onClick. The RecyclerView is stored without a listener, while
 * the confirm button and the parts row get listeners but no field. unbind clears the six stored
 * fields, so the activity no longer holds the views, but the listeners stay set on the views.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PurchaseOutStockAddActivity$$ViewBinder<T extends com.taldetor.carej.ui.sharedwh.PurchaseOutStockAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, which fails with an error carrying the given
   * description string when the id is absent from source. A layout that lacks any of these ids
   * therefore stops binding at the first missing one.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_chose_supplier, "field 'tv_chose_supplier' and method 'onClick'");
    target.tv_chose_supplier = finder.castView(view, R.id.tv_chose_supplier, "field 'tv_chose_supplier'");
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // handled, then calls doClick. All listeners here route to the same onClick, which tells the
    // views apart by id.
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
    view = finder.findRequiredView(source, R.id.tv_chose_return_type, "field 'tv_chose_return_type' and method 'onClick'");
    target.tv_chose_return_type = finder.castView(view, R.id.tv_chose_return_type, "field 'tv_chose_return_type'");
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
    view = finder.findRequiredView(source, R.id.tv_chose_settlement_type, "field 'tv_chose_settlement_type' and method 'onClick'");
    target.tv_chose_settlement_type = finder.castView(view, R.id.tv_chose_settlement_type, "field 'tv_chose_settlement_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is looked up and cast in one step because it needs no listener; initView later
    // reads this field, so it must be set by then.
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    // No field is kept for the confirm button or the parts row, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chose_parts, "method 'onClick'");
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
    target.tv_chose_return_type = null;
    target.tv_chose_bill_type = null;
    target.tv_chose_settlement_type = null;
    target.rvList = null;
  }
}
