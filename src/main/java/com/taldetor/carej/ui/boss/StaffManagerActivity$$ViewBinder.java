/*
 * Connects a StaffManagerActivity to its layout. bind finds each required view by id in source and
 * casts it into the matching field of target. It also gives the add and search icons click
 * listeners that forward to target.onClick. unbind later clears only the three field references.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class StaffManagerActivity$$ViewBinder<T extends StaffManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
    target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // The add and search icons get no field. They are looked up only so a listener can be
    // attached. Both route to the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cet_keyword = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
