/*
 * Connects WarehouseChoseListActivity's views through ButterKnife. bind finds each required view
 * by its id in the source, casts it to the field's type and stores it on the target. It also
 * forwards taps on the search icon to the activity's onClick. unbind clears the three view fields
 * so the activity no longer holds them; the click listener stays attached to the view.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class WarehouseChoseListActivity$$ViewBinder<T extends WarehouseChoseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup raises an error naming the quoted field if the id is missing from the
    // layout, so a renamed id fails at bind time.
    view = (View) finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
    target.cet_keyword = (ClearableEditText) finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
    view = (View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = (XRefreshView) finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
