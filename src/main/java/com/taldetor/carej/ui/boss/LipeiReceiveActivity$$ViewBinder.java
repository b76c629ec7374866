/*
 * Generated ButterKnife binder that fills the three amount text views of LipeiReceiveActivity by
 * id, failing through findRequiredView if any is missing from the layout.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class LipeiReceiveActivity$$ViewBinder<T extends LipeiReceiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'");
    target.tvRmb = finder.castView(view, R.id.tv_rmb, "field 'tvRmb'");
    view = finder.findRequiredView(source, R.id.tv_rmb_order, "field 'tvRmbOrder'");
    target.tvRmbOrder = finder.castView(view, R.id.tv_rmb_order, "field 'tvRmbOrder'");
    view = finder.findRequiredView(source, R.id.tv_rmb_different, "field 'tvRmbDifferent'");
    target.tvRmbDifferent = finder.castView(view, R.id.tv_rmb_different, "field 'tvRmbDifferent'");
  }

  /**
   * Clearing the three fields lets the activity release the views after unbind; nothing else is
   * registered on them.
   */
  @Override public void unbind(T target) {
    target.tvRmb = null;
    target.tvRmbOrder = null;
    target.tvRmbDifferent = null;
  }
}
