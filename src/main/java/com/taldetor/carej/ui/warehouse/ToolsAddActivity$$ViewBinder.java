/*
 * Binds the tool form's four ClearableEditText fields by id and sends clicks on btn_save to the
 * target's onClick through a debouncing listener. A missing id makes findRequiredView fail at bind
 * time, and unbind nulls the four fields but leaves the save listener on its view.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class ToolsAddActivity$$ViewBinder<T extends ToolsAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_name, "field 'cetName'");
    target.cetName = finder.castView(view, R.id.cet_name, "field 'cetName'");
    view = finder.findRequiredView(source, R.id.cet_price, "field 'cetPrice'");
    target.cetPrice = finder.castView(view, R.id.cet_price, "field 'cetPrice'");
    view = finder.findRequiredView(source, R.id.cet_number, "field 'cetNumber'");
    target.cetNumber = finder.castView(view, R.id.cet_number, "field 'cetNumber'");
    view = finder.findRequiredView(source, R.id.cet_remark, "field 'cetRemark'");
    target.cetRemark = finder.castView(view, R.id.cet_remark, "field 'cetRemark'");
    // The clicked view is passed on so that onClick can match R.id.btn_save.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.cetName = null;
    target.cetPrice = null;
    target.cetNumber = null;
    target.cetRemark = null;
  }
}
