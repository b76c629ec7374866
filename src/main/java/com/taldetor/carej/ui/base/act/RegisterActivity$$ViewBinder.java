/*
 * Binds RegisterActivity's mobile, verification code and password inputs and its send-code button.
 * Taps on the send-code and register buttons are routed to the activity's onClick. The send-code
 * button is both stored in a field and given a listener, because the activity later disables it
 * and rewrites its text during the countdown.
 */
package com.taldetor.carej.ui.base.act;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.et_mobile = finder.castView(finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'"), R.id.et_mobile, "field 'et_mobile'");
    target.et_mobile_code = finder.castView(finder.findRequiredView(source, R.id.et_mobile_code, "field 'et_mobile_code'"), R.id.et_mobile_code, "field 'et_mobile_code'");
    target.et_password = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
    // The view is looked up once and reused for both the cast and the listener, so its failure
    // description names both uses.
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code' and method 'onClick'");
    target.btn_send_code = finder.castView(view, R.id.btn_send_code, "field 'btn_send_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are released; the debouncing listeners attached in bind remain on their views.
    target.et_mobile = null;
    target.et_mobile_code = null;
    target.et_password = null;
    target.btn_send_code = null;
  }
}
