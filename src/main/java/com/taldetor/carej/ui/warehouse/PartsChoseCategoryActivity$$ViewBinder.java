/*
 * Binds the two RecyclerViews of PartsChoseCategoryActivity, the top-level category list and the
 * sub-category list, into its fields by id, and clears both fields in unbind. No click handler is
 * bound, because the activity has no @OnClick method.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class PartsChoseCategoryActivity$$ViewBinder<T extends PartsChoseCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_tech_group, "field 'rv_tech_group'");
    target.rv_tech_group = finder.castView(view, R.id.rv_tech_group, "field 'rv_tech_group'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  @Override
  public void unbind(T target) {
    target.rv_tech_group = null;
    target.rvList = null;
  }
}
