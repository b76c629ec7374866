/*
 * Fills the six TextView fields of a StockReprotFormActivity. bind finds each view by id in
 * source, failing with the quoted field description if the layout lacks it, and casts it into
 * target's field. unbind sets all six back to null. No listeners are attached, so these views are
 * only written to by the activity.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class StockReprotFormActivity$$ViewBinder<T extends StockReprotFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up independently by its own id, so the order of these pairs does not
    // matter and need not match the field order in the activity.
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tv_rmb'");
    target.tv_rmb = finder.castView(view, R.id.tv_rmb, "field 'tv_rmb'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num'");
    target.tv_total_num = finder.castView(view, R.id.tv_total_num, "field 'tv_total_num'");
    view = finder.findRequiredView(source, R.id.tv_out_num, "field 'tv_out_num'");
    target.tv_out_num = finder.castView(view, R.id.tv_out_num, "field 'tv_out_num'");
    view = finder.findRequiredView(source, R.id.tv_out_rmb, "field 'tv_out_rmb'");
    target.tv_out_rmb = finder.castView(view, R.id.tv_out_rmb, "field 'tv_out_rmb'");
    view = finder.findRequiredView(source, R.id.tv_in_rmb, "field 'tv_in_rmb'");
    target.tv_in_rmb = finder.castView(view, R.id.tv_in_rmb, "field 'tv_in_rmb'");
    view = finder.findRequiredView(source, R.id.tv_in_num, "field 'tv_in_num'");
    target.tv_in_num = finder.castView(view, R.id.tv_in_num, "field 'tv_in_num'");
  }

  @Override
  public void unbind(T target) {
    target.tv_rmb = null;
    target.tv_total_num = null;
    target.tv_out_num = null;
    target.tv_out_rmb = null;
    target.tv_in_rmb = null;
    target.tv_in_num = null;
  }
}
