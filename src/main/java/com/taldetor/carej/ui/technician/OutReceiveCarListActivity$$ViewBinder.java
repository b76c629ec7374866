/*
 * Connects the outside-order list screen's keyword box, refresh container and list to the
 * activity's fields, and sends taps on the search icon to its onClick. Each view is looked up by
 * id through ButterKnife's Finder. bind must run before the activity uses those three fields.
 * unbind nulls the same three fields, so the views are no longer held after teardown.
 */
package com.taldetor.carej.ui.technician;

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
    // findRequiredView fails if the id is absent from the layout, and the quoted description names
    // the missing field in the error.
    view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
    target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    // The debouncing listener drops repeat taps that arrive straight after one another, so one tap
    // starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
