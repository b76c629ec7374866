/*
 * Binds the licence-scan screen's layout views into the activity's fields and sends taps on the
 * flash and edit icons to the activity's onClick. unbind clears those fields again.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.cameracrop.RectView;
import com.taldetor.carej.R;

public class CarDrivingLicenseScanActivity$$ViewBinder<T extends CarDrivingLicenseScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is missing from the layout, so all four ids must be
    // present. castView then checks that each view has the field's type.
    target.flCamera = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_camera, "field 'flCamera'"), R.id.fl_camera, "field 'flCamera'");
    target.rectView = (RectView) finder.castView((View) finder.findRequiredView(source, R.id.rect, "field 'rectView'"), R.id.rect, "field 'rectView'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_splash, "field 'ivSplash' and method 'onClick'");
    target.ivSplash = (ImageView) finder.castView(view, R.id.iv_splash, "field 'ivSplash'");
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap on the
    // flash icon toggles it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_eidt, "field 'ivEidt' and method 'onClick'");
    target.ivEidt = (ImageView) finder.castView(view, R.id.iv_eidt, "field 'ivEidt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the bound fields keeps the activity from holding on to views after unbinding.
    target.flCamera = null;
    target.rectView = null;
    target.ivSplash = null;
    target.ivEidt = null;
  }
}
