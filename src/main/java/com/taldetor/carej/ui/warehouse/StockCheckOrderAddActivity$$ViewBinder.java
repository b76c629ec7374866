/*
 * Binds the new stock-check order screen for ButterKnife: the stock name label and the parts list
 * are stored in StockCheckOrderAddActivity's fields, and the stock row, QR icon and choose button
 * each forward debounced clicks to its onClick. unbind nulls only the two fields, so the activity
 * must not touch them after unbinding.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class StockCheckOrderAddActivity$$ViewBinder<T extends StockCheckOrderAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_stock_name, "field 'tv_stock_name'");
    target.tv_stock_name = finder.castView(view, R.id.tv_stock_name, "field 'tv_stock_name'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // The three clickable views are looked up but not stored, and their only link to the activity
    // is the listener set here.
    view = finder.findRequiredView(source, R.id.ll_stock, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.btn_chose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_stock_name = null;
    target.rvList = null;
  }
}
