/*
 * Wires the views of CarOwenInputActivity's layout to its fields and sends their clicks to its
 * single onClick method. bind looks up each id in the given source, stores eleven views in the
 * activity's fields, and attaches a DebouncingOnClickListener to seven views, five of which have
 * no field and serve only as click targets. unbind clears the same eleven fields so the activity
 * stops holding those views. bind must run before any of these fields is read, since they stay
 * null until then.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

/**
 * T is bounded to the activity so each line below can write the activity's package-private fields
 * directly.
 */
public class CarOwenInputActivity$$ViewBinder<T extends com.taldetor.carej.ui.adviser.CarOwenInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // has the wrong type; the quoted text only names the member in those errors. The layout must
    // therefore contain every id used below.
    target.cet_car_number = finder.castView((View) finder.findRequiredView(source, R.id.cet_car_number, "field 'cet_car_number'"), R.id.cet_car_number, "field 'cet_car_number'");
    // One holder reused for each view that needs both a field and a listener, or a listener only.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_chose_custom, "field 'tv_chose_custom' and method 'onClick'");
    target.tv_chose_custom = finder.castView(view, R.id.tv_chose_custom, "field 'tv_chose_custom'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards to the same onClick, which chooses its action by the view's
          // id.
          target.onClick(p0);
        }
      });
    target.cet_owner = finder.castView((View) finder.findRequiredView(source, R.id.cet_owner, "field 'cet_owner'"), R.id.cet_owner, "field 'cet_owner'");
    target.cet_vin_number = finder.castView((View) finder.findRequiredView(source, R.id.cet_vin_number, "field 'cet_vin_number'"), R.id.cet_vin_number, "field 'cet_vin_number'");
    target.cet_car_type_name = finder.castView((View) finder.findRequiredView(source, R.id.cet_car_type_name, "field 'cet_car_type_name'"), R.id.cet_car_type_name, "field 'cet_car_type_name'");
    target.cet_car_brand_name = finder.castView((View) finder.findRequiredView(source, R.id.cet_car_brand_name, "field 'cet_car_brand_name'"), R.id.cet_car_brand_name, "field 'cet_car_brand_name'");
    target.cet_car_motor_number = finder.castView((View) finder.findRequiredView(source, R.id.cet_car_motor_number, "field 'cet_car_motor_number'"), R.id.cet_car_motor_number, "field 'cet_car_motor_number'");
    target.cet_car_color = finder.castView((View) finder.findRequiredView(source, R.id.cet_car_color, "field 'cet_car_color'"), R.id.cet_car_color, "field 'cet_car_color'");
    view = (View) finder.findRequiredView(source, R.id.tv_chose_buy_date, "field 'tv_chose_buy_date' and method 'onClick'");
    target.tv_chose_buy_date = finder.castView(view, R.id.tv_chose_buy_date, "field 'tv_chose_buy_date'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tv_chose_custom_tip = finder.castView((View) finder.findRequiredView(source, R.id.tv_chose_custom_tip, "field 'tv_chose_custom_tip'"), R.id.tv_chose_custom_tip, "field 'tv_chose_custom_tip'");
    target.iv_chose_custom_tip = finder.castView((View) finder.findRequiredView(source, R.id.iv_chose_custom_tip, "field 'iv_chose_custom_tip'"), R.id.iv_chose_custom_tip, "field 'iv_chose_custom_tip'");
    // From here on the views are click targets only; the activity keeps no field for them.
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_pipei_owen, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_chose_car_brand, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_photo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven fields are cleared; the listeners set in bind stay on their views.
    target.cet_car_number = null;
    target.tv_chose_custom = null;
    target.cet_owner = null;
    target.cet_vin_number = null;
    target.cet_car_type_name = null;
    target.cet_car_brand_name = null;
    target.cet_car_motor_number = null;
    target.cet_car_color = null;
    target.tv_chose_buy_date = null;
    target.tv_chose_custom_tip = null;
    target.iv_chose_custom_tip = null;
  }
}
