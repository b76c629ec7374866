/*
 * Connects SWAddressAddActivity to its layout. bind looks up each view by resource id and stores
 * it in the matching activity field. It then routes taps on the region row and the submit button
 * to the activity's single onClick, which switches on the view id. unbind clears the four view
 * fields but leaves the click listeners on the views.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class SWAddressAddActivity$$ViewBinder<T extends com.taldetor.carej.ui.sharedwh.SWAddressAddActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;

      // Every lookup is required, so a layout without this id fails here, and the quoted
      // description names the member in that error.
      view = finder.findRequiredView(source, R.id.cet_name, "field 'cet_name'");
      target.cet_name = finder.castView(view, R.id.cet_name, "field 'cet_name'");

      view = finder.findRequiredView(source, R.id.cet_mobile, "field 'cet_mobile'");
      target.cet_mobile = finder.castView(view, R.id.cet_mobile, "field 'cet_mobile'");

      view = finder.findRequiredView(source, R.id.cet_address, "field 'cet_address'");
      target.cet_address = finder.castView(view, R.id.cet_address, "field 'cet_address'");

      view = finder.findRequiredView(source, R.id.tv_provice_info, "field 'tv_provice_info'");
      target.tv_provice_info = finder.castView(view, R.id.tv_provice_info, "field 'tv_provice_info'");

      // The debouncing listener drops rapid repeat taps, so a double tap cannot open two pickers
      // or two confirm dialogs.
      view = finder.findRequiredView(source, R.id.rl_chose_provice, "method 'onClick'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
      target.onClick(view);
        }
      });

      view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
      target.onClick(view);
        }
      });

  }

  @Override
  public void unbind(T target) {
      target.cet_name = null;
      target.cet_mobile = null;
      target.cet_address = null;
      target.tv_provice_info = null;

  }
}
