/*
 * Wires a ModifyItemRejcetSingleActivity for ButterKnife: bind fills the list and the select-all
 * label fields from the layout and forwards reject-button clicks to onClick. unbind clears the two
 * fields.
 */
package com.taldetor.carej.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class ModifyItemRejcetSingleActivity$$ViewBinder<T extends ModifyItemRejcetSingleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_all_check, "field 'tv_all_check'");
    target.tv_all_check = finder.castView(view, R.id.tv_all_check, "field 'tv_all_check'");
    view = finder.findRequiredView(source, R.id.btn_reject, "method 'onClick'");
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // a quick double tap on reject opens one confirmation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvList = null;
    target.tv_all_check = null;
  }
}
