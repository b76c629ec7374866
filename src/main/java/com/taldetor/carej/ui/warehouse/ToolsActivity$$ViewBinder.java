/*
 * Binds the tool list screen's refresh view, its list and the cetName and cetCode inputs by id,
 * and sends clicks on iv_add, iv_history and btn_search to the target's single onClick. Every view
 * is looked up with findRequiredView, so a layout without one of these ids fails during bind.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class ToolsActivity$$ViewBinder<T extends ToolsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.cet_name, "field 'cetName'");
    target.cetName = finder.castView(view, R.id.cet_name, "field 'cetName'");
    view = finder.findRequiredView(source, R.id.cet_code, "field 'cetCode'");
    target.cetCode = finder.castView(view, R.id.cet_code, "field 'cetCode'");
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    // Each of the three buttons gets its own DebouncingOnClickListener, so a burst of taps reaches
    // onClick once. The clicked view is passed through so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the four fields are cleared, and the three click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.xRefreshView = null;
    target.rvList = null;
    target.cetName = null;
    target.cetCode = null;
  }
}
