/*
 * Connects QualityTestingActivity's three view fields and its search-icon click to the inflated
 * layout. bind looks up each view by id in source, failing through the finder if one is absent,
 * casts it into the target's field and wires clicks to onClick; unbind clears the fields again.
 */
package com.taldetor.carej.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class QualityTestingActivity$$ViewBinder<T extends com.taldetor.carej.ui.common.QualityTestingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
    target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // The search icon has no field, so only its listener is attached and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.cet_keyword = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
