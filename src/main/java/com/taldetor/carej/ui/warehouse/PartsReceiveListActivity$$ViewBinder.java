/*
 * Binds the activity's view fields and click handling. `bind` finds each required view in `source`
 * by resource id and casts it into the matching field on `target`. It also attaches a debouncing
 * click listener to the add, warehouse-chooser and search views, and all three forward to
 * `target.onClick`. `unbind` clears the five view fields again.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PartsReceiveListActivity$$ViewBinder<T extends com.taldetor.carej.ui.warehouse.PartsReceiveListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails with the quoted description if the id is not in `source`, so every
    // id bound here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.tv_warehouse_name, "field 'tv_warehouse_name'");
    target.tv_warehouse_name = finder.castView(view, R.id.tv_warehouse_name, "field 'tv_warehouse_name'");
    view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
    target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rg_type'");
    target.rg_type = finder.castView(view, R.id.rg_type, "field 'rg_type'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap reaches `onClick` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_chose_warehouse, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five field references are nulled; the click listeners set in `bind` stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.tv_warehouse_name = null;
    target.cet_keyword = null;
    target.rg_type = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
