/*
 * Wires SalerOutAddActivity: three picker text views and the parts list go into fields, and six
 * views send their clicks to the activity's single onClick through debouncing listeners.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class SalerOutAddActivity$$ViewBinder<T extends SalerOutAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three picker text views are both stored and clickable, so a single lookup serves both
    // the field cast and the listener.
    view = finder.findRequiredView(source, R.id.tv_chose_custom, "field 'tv_chose_custom' and method 'onClick'");
    target.tv_chose_custom = finder.castView(view, R.id.tv_chose_custom, "field 'tv_chose_custom'");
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
    // The list only fills a field and gets no listener.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // Confirm, freight type and the parts row are looked up only to attach listeners; the activity
    // keeps no field for them.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chose_freight_type, "method 'onClick'");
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

  /**
   * Only the four stored fields are cleared; the listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tv_chose_custom = null;
    target.tv_chose_bill_type = null;
    target.tv_chose_settlement_type = null;
    target.rvList = null;
  }
}
