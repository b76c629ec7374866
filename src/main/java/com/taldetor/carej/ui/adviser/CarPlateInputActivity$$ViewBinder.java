/*
 * Binds the plate-input activity's views by looking up each required view in the source by id and
 * casting it into the target's field. It also attaches debounced click listeners that forward to
 * the target's onClick, one for the mode toggle and one for the confirm button. unbind clears the
 * four fields afterwards.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class CarPlateInputActivity$$ViewBinder<T extends com.taldetor.carej.ui.adviser.CarPlateInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gpvPlateNumber, "field 'gpvPlateNumber'");
    target.gpvPlateNumber = finder.castView(view, R.id.gpvPlateNumber, "field 'gpvPlateNumber'");
    view = finder.findRequiredView(source, R.id.cet_plate_number, "field 'cet_plate_number'");
    target.cet_plate_number = finder.castView(view, R.id.cet_plate_number, "field 'cet_plate_number'");
    // The description string names both the field and the handler, so a missing view is reported
    // with both of its uses.
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onClick'");
    target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_keyboard, "field 'viewKeyboard'");
    target.viewKeyboard = finder.castView(view, R.id.view_keyboard, "field 'viewKeyboard'");
    // The confirm button is looked up only to attach a listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.gpvPlateNumber = null;
    target.cet_plate_number = null;
    target.tv_change = null;
    target.viewKeyboard = null;
  }
}
