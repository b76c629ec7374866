/*
 * Binds PartsChoseCarBrandActivity to its layout. bind finds the XRefreshView and RecyclerView by
 * id and stores them in the activity's fields, and forwards taps on the add button to the
 * activity's onClick. unbind nulls both view fields.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class PartsChoseCarBrandActivity$$ViewBinder<T extends PartsChoseCarBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is absent or the view type does not match, findRequiredView or castView fails with
    // an error that names the field.
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    // DebouncingOnClickListener filters out quick repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.xRefreshView = null;
    target.rvList = null;
  }
}
