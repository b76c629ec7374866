/*
 * Wires a ModifyPasswordActivity for ButterKnife. bind fills the old, new and repeated password
 * fields from their layout ids and forwards confirm-button clicks to onClick. unbind nulls the
 * three fields. If a required id is missing from the layout, findRequiredView fails and reports
 * the quoted field or method description.
 */
package com.taldetor.carej.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
    target.etOldPassword = finder.castView(view, R.id.et_old_password, "field 'etOldPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'");
    target.etNewPasswordAgain = finder.castView(view, R.id.et_new_password_again, "field 'etNewPasswordAgain'");
    // The confirm button is only given a click listener and is never stored. For that reason
    // unbind clears only the three input fields.
    view = finder.findRequiredView(source, R.id.btn_comfirm, "method 'onClick'");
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
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etNewPasswordAgain = null;
  }
}
