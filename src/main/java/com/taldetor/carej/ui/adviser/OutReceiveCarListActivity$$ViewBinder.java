/*
 * Binds the order list screen's keyword box, refresh container and RecyclerView into the
 * activity's fields and sends taps on the search icon to its onClick. Each view is looked up by id
 * in source through finder and then cast to the field's declared type. unbind clears those three
 * fields again.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class OutReceiveCarListActivity$$ViewBinder<T extends OutReceiveCarListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
    target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // The search icon has no field in the activity, so it gets only a debouncing listener that
    // forwards to onClick.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listener on the search icon is not removed here; only the field references are cleared.
    target.cet_keyword = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
