/*
 * Binds SWPressOrderActivity's receiver text, address text and item list to their views. Taps on
 * both the submit button and the address row go to the activity's single onClick, which tells them
 * apart by view id; unbind clears the three fields.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class SWPressOrderActivity$$ViewBinder<T extends SWPressOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name_info, "field 'tv_name_info'");
    target.tv_name_info = finder.castView(view, R.id.tv_name_info, "field 'tv_name_info'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    // Each listener ignores rapid repeat taps, which keeps a quick double tap from reaching
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chose_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_name_info = null;
    target.tv_address = null;
    target.rvList = null;
  }
}
