/*
 * Connects SWAddressManagerActivity to its layout. bind stores the refresh container and the list
 * view into the activity's fields and routes taps on the new-address button to onClick through a
 * debouncing listener. unbind clears the two fields and leaves the listener in place.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class SWAddressManagerActivity$$ViewBinder<T extends com.taldetor.carej.ui.sharedwh.SWAddressManagerActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;

      // A required lookup; a missing id fails here, and the quoted member name appears in the
      // error.
      view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
      target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");

      view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
      target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");

      view = finder.findRequiredView(source, R.id.tv_new_address, "method 'onClick'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
      target.onClick(view);
        }
      });

  }

  @Override
  public void unbind(T target) {
      target.xRefreshView = null;
      target.rvList = null;

  }
}
