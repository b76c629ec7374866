/*
 * Binds SettingActivity's four view fields from its layout and routes taps on six rows and the
 * logout button to the activity's single onClick, which tells them apart by view id. Every
 * listener is a DebouncingOnClickListener, so a rapid second tap is dropped instead of firing
 * onClick twice.
 */
package com.taldetor.carej.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class SettingActivity$$ViewBinder<T extends com.taldetor.carej.ui.common.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    // rl_my_yeji is the one view kept as a field and also clicked, since initView shows or hides
    // it by role.
    view = finder.findRequiredView(source, R.id.rl_my_yeji, "field 'rl_my_yeji' and method 'onClick'");
    target.rl_my_yeji = finder.castView(view, R.id.rl_my_yeji, "field 'rl_my_yeji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version_name, "field 'tv_version_name'");
    target.tv_version_name = finder.castView(view, R.id.tv_version_name, "field 'tv_version_name'");
    // ll_open_info is only shown or hidden; taps on the open-info entry come from rl_open_info, a
    // different id bound below.
    view = finder.findRequiredView(source, R.id.ll_open_info, "field 'll_open_info'");
    target.ll_open_info = finder.castView(view, R.id.ll_open_info, "field 'll_open_info'");
    // Views bound only for clicks are not stored, so the local view is simply reused for the next
    // lookup.
    view = finder.findRequiredView(source, R.id.rl_reimbursement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chose_version, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_modify_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_open_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zlkh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four stored fields are cleared; the click listeners set in bind stay on their
    // views.
    target.tv_version = null;
    target.rl_my_yeji = null;
    target.tv_version_name = null;
    target.ll_open_info = null;
  }
}
