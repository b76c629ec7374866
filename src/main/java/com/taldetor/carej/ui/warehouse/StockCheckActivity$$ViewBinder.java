/*
 * Wires the stock check screen's views into StockCheckActivity for ButterKnife: bind looks up the
 * tab strip and pager by id and stores them in the activity's fields, then routes clicks on the
 * add and search icons to the activity's onClick. unbind clears the two view fields, while the
 * click listeners stay on the views.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.common.CategoryTabStripNoScroll;

public class StockCheckActivity$$ViewBinder<T extends StockCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is missing from the layout, so
    // each listed id must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.category_strip, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.category_strip, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.view_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // start the same screen twice.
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

  @Override
  public void unbind(T target) {
    target.tabs = null;
    target.pager = null;
  }
}
