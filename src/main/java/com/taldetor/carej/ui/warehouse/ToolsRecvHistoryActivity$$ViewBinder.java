/*
 * Binds the history screen's views to the activity and routes taps on the staff chooser row to its
 * onClick handler. bind fills the three view fields and attaches the listener, and unbind nulls
 * those fields so the activity no longer holds the views.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class ToolsRecvHistoryActivity$$ViewBinder<T extends com.taldetor.carej.ui.warehouse.ToolsRecvHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when the id is absent from the layout, so each of these ids
    // must exist in it.
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_staffname, "field 'tvStaffname'");
    target.tvStaffname = finder.castView(view, R.id.tv_staffname, "field 'tvStaffname'");
    view = finder.findRequiredView(source, R.id.rl_chose_staff, "method 'onClick'");
    // The debouncing listener drops rapid repeated taps, so one quick double tap leads to a single
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.xRefreshView = null;
    target.rvList = null;
    target.tvStaffname = null;
  }
}
