/*
 * Binds NeedPayAmountActivity's three amount views to their layout ids and releases them. bind
 * requires each view to exist and casts it into the matching field. unbind sets the same three
 * fields to null, and no click listeners are attached.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class NeedPayAmountActivity$$ViewBinder<T extends NeedPayAmountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'");
    target.tvRmb = finder.castView(view, R.id.tv_rmb, "field 'tvRmb'");
    view = finder.findRequiredView(source, R.id.tv_rmb_order, "field 'tvRmbOrder'");
    target.tvRmbOrder = finder.castView(view, R.id.tv_rmb_order, "field 'tvRmbOrder'");
    view = finder.findRequiredView(source, R.id.tv_rmb_different, "field 'tvRmbDifferent'");
    target.tvRmbDifferent = finder.castView(view, R.id.tv_rmb_different, "field 'tvRmbDifferent'");
  }

  @Override public void unbind(T target) {
    target.tvRmb = null;
    target.tvRmbOrder = null;
    target.tvRmbDifferent = null;
  }
}
