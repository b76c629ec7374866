/*
 * Wires ZlxyCheckActivity's refresh container and list fields to their layout views;
 * findRequiredView reports the quoted field name if an id is absent, and unbind sets both fields
 * back to null.
 */
package com.taldetor.carej.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class ZlxyCheckActivity$$ViewBinder<T extends com.taldetor.carej.ui.common.ZlxyCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  @Override
  public void unbind(T target) {
    target.xRefreshView = null;
    target.rvList = null;
  }
}
