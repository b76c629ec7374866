/*
 * Binds the order search screen for ButterKnife: four text views are stored in
 * StockCheckOrderSearchActivity's fields, and six views send debounced clicks to its single
 * onClick, which tells them apart by id. The start and end time views are both stored and
 * clickable, so the same view object gets the field and the listener. unbind clears the four
 * fields but leaves the listeners in place.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class StockCheckOrderSearchActivity$$ViewBinder<T extends StockCheckOrderSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_stock_check_status, "field 'tv_stock_check_status'");
    target.tv_stock_check_status = finder.castView(view, R.id.tv_stock_check_status, "field 'tv_stock_check_status'");
    view = finder.findRequiredView(source, R.id.tv_stock_name, "field 'tv_stock_name'");
    target.tv_stock_name = finder.castView(view, R.id.tv_stock_name, "field 'tv_stock_name'");
    // One lookup serves both the field and the listener, and the description names both uses so a
    // missing id reports each.
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tv_starttime' and method 'onClick'");
    target.tv_starttime = finder.castView(view, R.id.tv_starttime, "field 'tv_starttime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime' and method 'onClick'");
    target.tv_endtime = finder.castView(view, R.id.tv_endtime, "field 'tv_endtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qr_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_member_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The status and stock-name rows are the clickable containers, while the matching text views
    // bound above only show the chosen value.
    view = finder.findRequiredView(source, R.id.rl_stock_check_status, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_stock_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_stock_check_status = null;
    target.tv_stock_name = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
  }
}
