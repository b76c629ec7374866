/*
 * Connects the achievements screen's views to a MyChievementsActivity. bind stores the refresh
 * view, list, radio group and total label in the target's fields, found by id. It routes
 * search-icon clicks to the target's onClick through ButterKnife's debouncing listener, which
 * drops rapid repeat clicks.
 */
package com.taldetor.carej.ui.technician;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class MyChievementsActivity$$ViewBinder<T extends MyChievementsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.xRefreshView = finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
    target.rvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.rg_chievements_type = finder.castView((View) finder.findRequiredView(source, R.id.rg_chievements_type, "field 'rg_chievements_type'"), R.id.rg_chievements_type, "field 'rg_chievements_type'");
    target.tv_total_rmb = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_rmb, "field 'tv_total_rmb'"), R.id.tv_total_rmb, "field 'tv_total_rmb'");
    View view;
    // The search icon gets a click listener but no field, so unbind clears only the four stored
    // views.
    view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.xRefreshView = null;
    target.rvList = null;
    target.rg_chievements_type = null;
    target.tv_total_rmb = null;
  }
}
