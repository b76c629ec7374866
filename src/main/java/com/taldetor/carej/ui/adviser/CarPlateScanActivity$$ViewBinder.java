/*
 * Binds the scan activity's views. The camera container, crop frame overlay and flash icon go into
 * target fields, and the flash and edit icons get debounced listeners that forward to the target's
 * onClick. unbind nulls the three fields.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class CarPlateScanActivity$$ViewBinder<T extends com.taldetor.carej.ui.adviser.CarPlateScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_camera, "field 'flCamera'");
    target.flCamera = finder.castView(view, R.id.fl_camera, "field 'flCamera'");
    view = finder.findRequiredView(source, R.id.rect, "field 'rectView'");
    target.rectView = finder.castView(view, R.id.rect, "field 'rectView'");
    // The flash icon is both stored in a field and made clickable.
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'ivSplash' and method 'onClick'");
    target.ivSplash = finder.castView(view, R.id.iv_splash, "field 'ivSplash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit icon has only a click handler and no field, so it does not appear in unbind.
    view = finder.findRequiredView(source, R.id.iv_eidt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.flCamera = null;
    target.rectView = null;
    target.ivSplash = null;
  }
}
