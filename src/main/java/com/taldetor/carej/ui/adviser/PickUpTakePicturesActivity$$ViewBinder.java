/*
 * Binds the picture activity's views: bind looks up the picker view and the confirm button in the
 * source, casts them and stores them on the target's fields. It sends confirm-button taps to the
 * target's onClick through a debouncing listener. unbind nulls both fields so the target stops
 * holding the views.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PickUpTakePicturesActivity$$ViewBinder<T extends com.taldetor.carej.ui.adviser.PickUpTakePicturesActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.it_picker_view, "field 'pickerView'");
    target.pickerView = finder.castView(view, R.id.it_picker_view, "field 'pickerView'");
    // The description names both the field and the click method, so a missing button is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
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
    target.pickerView = null;
    target.btnConfirm = null;
  }
}
