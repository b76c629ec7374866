/*
 * Ties ReimbursementActivity's keyword box, type radio group, refresh view and list to the
 * inflated layout, and sends clicks on the add and date-filter icons to onClick. bind looks up
 * each required view by id in source and casts it into the target field. Clicks go through a
 * debouncing listener that ignores quick repeats. unbind clears the four fields.
 */
package com.taldetor.carej.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class ReimbursementActivity$$ViewBinder<T extends com.taldetor.carej.ui.common.ReimbursementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
    target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rg_type'");
    target.rg_type = finder.castView(view, R.id.rg_type, "field 'rg_type'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // The two icons are needed only for clicks, so they get no field and unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_date_filter, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.cet_keyword = null;
    target.rg_type = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
