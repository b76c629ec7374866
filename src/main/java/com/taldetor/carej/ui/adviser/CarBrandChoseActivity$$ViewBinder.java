/*
 * Binds CarBrandChoseActivity's tab strip and view pager by id, throwing with the quoted field
 * name if either view is missing from the layout. It attaches no listeners.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.taldetor.carej.R;
import com.taldetor.carej.common.CategoryTabStripNoScroll;

public class CarBrandChoseActivity$$ViewBinder<T extends CarBrandChoseActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_strip, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.category_strip, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.view_pager, "field 'pager'");
  }

  /**
   * Only the two field references are nulled. The views themselves are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.tabs = null;
    target.pager = null;
  }
}
