/*
 * Binds the shelf add/edit screen's views. bind looks up the name field and the warehouse label by
 * id and stores them on the target. It then routes clicks on the create button and the warehouse
 * row to the target's single onClick. unbind clears the two fields.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class GoodsShelvesAddActivity$$ViewBinder<T extends GoodsShelvesAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a missing
    // view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.cet_name, "field 'cet_name'");
    target.cet_name = finder.castView(view, R.id.cet_name, "field 'cet_name'");
    view = finder.findRequiredView(source, R.id.tv_warehouse_name, "field 'tv_warehouse_name'");
    target.tv_warehouse_name = finder.castView(view, R.id.tv_warehouse_name, "field 'tv_warehouse_name'");
    view = finder.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so one tap on create opens one confirmation
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chose_warehouse, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.cet_name = null;
    target.tv_warehouse_name = null;
  }
}
