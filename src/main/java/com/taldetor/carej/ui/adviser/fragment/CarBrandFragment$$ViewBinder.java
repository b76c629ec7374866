/*
 * Looks up the fragment's brand list, overlay text and side index views by id, casts them into its
 * fields, and clears those fields again on unbind.
 */
package com.taldetor.carej.ui.adviser.fragment;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class CarBrandFragment$$ViewBinder<T extends CarBrandFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // the fragment's layout must contain all three views.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.cp_city_recyclerview, "field 'mRecyclerView'"), R.id.cp_city_recyclerview, "field 'mRecyclerView'");
    target.mOverlayTextView = finder.castView(finder.findRequiredView(source, R.id.cp_overlay, "field 'mOverlayTextView'"), R.id.cp_overlay, "field 'mOverlayTextView'");
    target.mIndexBar = finder.castView(finder.findRequiredView(source, R.id.cp_side_index_bar, "field 'mIndexBar'"), R.id.cp_side_index_bar, "field 'mIndexBar'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mOverlayTextView = null;
    target.mIndexBar = null;
  }
}
