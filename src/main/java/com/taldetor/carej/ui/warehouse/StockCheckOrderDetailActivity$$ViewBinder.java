/*
 * Binds the order-detail screen for ButterKnife by looking up the tab strip and pager by id and
 * storing them in StockCheckOrderDetailActivity's fields. It sets no click handlers, and unbind
 * clears both fields.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.taldetor.carej.R;
import com.taldetor.carej.common.CategoryTabStripNoScroll;

public class StockCheckOrderDetailActivity$$ViewBinder<T extends StockCheckOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_strip, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.category_strip, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.view_pager, "field 'pager'");
  }

  @Override
  public void unbind(T target) {
    target.tabs = null;
    target.pager = null;
  }
}
