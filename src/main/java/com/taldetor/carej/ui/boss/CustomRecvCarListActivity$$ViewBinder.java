/*
 * Generated ButterKnife binder: bind looks up the refresh container and the list view by id, casts
 * them into the activity's fields, and throws through findRequiredView if either id is absent from
 * the layout; unbind nulls both.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class CustomRecvCarListActivity$$ViewBinder<T extends CustomRecvCarListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  /**
   * Nulling the fields lets the activity drop its references to the views once unbinding is done.
   */
  @Override public void unbind(T target) {
    target.xRefreshView = null;
    target.rvList = null;
  }
}
