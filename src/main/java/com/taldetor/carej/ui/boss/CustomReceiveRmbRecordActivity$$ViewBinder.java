/*
 * Binds CustomReceiveRmbRecordActivity's refresh container and list by resource id into its
 * xRefreshView and rvList fields, failing if either view is missing; unbind clears both fields.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class CustomReceiveRmbRecordActivity$$ViewBinder<T extends CustomReceiveRmbRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    // castView checks that the found view fits the field's declared type.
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
