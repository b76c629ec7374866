/*
 * Connects a CustomReceiveRmbActivity to its layout. bind looks up each required view by resource
 * id and casts it into the matching activity field. It also routes clicks on the submit button,
 * the search icon and the account row to the activity's single onClick, which tells them apart by
 * view id. unbind clears the four view fields again, while the click listeners set in bind stay on
 * their views.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class CustomReceiveRmbActivity$$ViewBinder<T extends CustomReceiveRmbActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these ids cannot be bound at all.
    view = finder.findRequiredView(source, R.id.tv_total_rmb, "field 'tv_total_rmb'");
    target.tv_total_rmb = finder.castView(view, R.id.tv_total_rmb, "field 'tv_total_rmb'");
    view = finder.findRequiredView(source, R.id.tv_left_rmb, "field 'tv_left_rmb'");
    target.tv_left_rmb = finder.castView(view, R.id.tv_left_rmb, "field 'tv_left_rmb'");
    view = finder.findRequiredView(source, R.id.tv_receive_account, "field 'tv_receive_account'");
    target.tv_receive_account = finder.castView(view, R.id.tv_receive_account, "field 'tv_receive_account'");
    view = finder.findRequiredView(source, R.id.cet_this_rmb, "field 'cet_this_rmb'");
    target.cet_this_rmb = finder.castView(view, R.id.cet_this_rmb, "field 'cet_this_rmb'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap on submit reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chose_receive_account, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override 
  public void unbind(T target) {
    // Only the fields are cleared; the three click targets were never stored in fields.
    target.tv_total_rmb = null;
    target.tv_left_rmb = null;
    target.tv_receive_account = null;
    target.cet_this_rmb = null;
  }
}
