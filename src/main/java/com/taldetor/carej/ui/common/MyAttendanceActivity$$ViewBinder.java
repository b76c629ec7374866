/*
 * Wires a MyAttendanceActivity for ButterKnife. bind fills the XRefreshView and list fields and
 * forwards taps on the date-filter icon to onClick. unbind nulls the two fields so the views are
 * not held after teardown.
 */
package com.taldetor.carej.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class MyAttendanceActivity$$ViewBinder<T extends MyAttendanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // The filter icon is found only to attach the debouncing click listener. It has no field, so
    // unbind skips it.
    view = finder.findRequiredView(source, R.id.iv_date_filter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.xRefreshView = null;
    target.rvList = null;
  }
}
