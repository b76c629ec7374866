/*
 * Binds the widgets of a CarInfoActivity layout to the activity's fields and routes clicks to its
 * single onClick method. bind looks up each id in the source through the ButterKnife finder, casts
 * the view to the field's type and stores it on the target. Seven views also get a debouncing
 * click listener, and four of those get no field at all. unbind clears the seventeen fields again
 * but leaves the listeners attached to the views.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class CarInfoActivity$$ViewBinder<T extends CarInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, and every lookup here is required, so the layout
   * must contain every id bound below.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws with the quoted description when the id is not in the source, and
    // castView throws when the view has another type, so a layout mismatch stops binding instead
    // of leaving a null field.
    target.tv_chose_owner_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_chose_owner_type, "field 'tv_chose_owner_type'"), R.id.tv_chose_owner_type, "field 'tv_chose_owner_type'");
    // One local is reused for every view that needs both a field and a listener, so each listener
    // goes onto the view looked up just before it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_chose_buy_date, "field 'tv_chose_buy_date' and method 'onClick'");
    target.tv_chose_buy_date = (TextView) finder.castView(view, R.id.tv_chose_buy_date, "field 'tv_chose_buy_date'");
    // DebouncingOnClickListener drops further clicks until the main thread has finished handling
    // the current one, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_car_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number'"), R.id.tv_car_number, "field 'tv_car_number'");
    target.cet_owner = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_owner, "field 'cet_owner'"), R.id.cet_owner, "field 'cet_owner'");
    view = (View) finder.findRequiredView(source, R.id.tv_chose_custom, "field 'tv_chose_custom' and method 'onClick'");
    target.tv_chose_custom = (TextView) finder.castView(view, R.id.tv_chose_custom, "field 'tv_chose_custom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_safe_info = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_safe_info, "field 'tv_safe_info'"), R.id.tv_safe_info, "field 'tv_safe_info'");
    target.cet_owen_mobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cet_owen_mobile, "field 'cet_owen_mobile'"), R.id.cet_owen_mobile, "field 'cet_owen_mobile'");
    target.cet_vin_number = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_vin_number, "field 'cet_vin_number'"), R.id.cet_vin_number, "field 'cet_vin_number'");
    target.cet_car_type_name = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_car_type_name, "field 'cet_car_type_name'"), R.id.cet_car_type_name, "field 'cet_car_type_name'");
    target.cet_car_brand_name = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_car_brand_name, "field 'cet_car_brand_name'"), R.id.cet_car_brand_name, "field 'cet_car_brand_name'");
    target.cet_car_motor_number = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_car_motor_number, "field 'cet_car_motor_number'"), R.id.cet_car_motor_number, "field 'cet_car_motor_number'");
    target.cet_car_color = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_car_color, "field 'cet_car_color'"), R.id.cet_car_color, "field 'cet_car_color'");
    target.cet_remark = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_remark, "field 'cet_remark'"), R.id.cet_remark, "field 'cet_remark'");
    target.tv_chose_custom_tip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_chose_custom_tip, "field 'tv_chose_custom_tip'"), R.id.tv_chose_custom_tip, "field 'tv_chose_custom_tip'");
    target.iv_chose_custom_tip = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_chose_custom_tip, "field 'iv_chose_custom_tip'"), R.id.iv_chose_custom_tip, "field 'iv_chose_custom_tip'");
    // The field is named pickerView while the layout id is it_picker_view, and the error
    // description reports the field name.
    target.pickerView = (ImageShowPickerView) finder.castView((View) finder.findRequiredView(source, R.id.it_picker_view, "field 'pickerView'"), R.id.it_picker_view, "field 'pickerView'");
    view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = (Button) finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last four views are only click sources and no field is kept for them, so onClick can
    // tell them apart only through v.getId().
    view = (View) finder.findRequiredView(source, R.id.iv_chose_car_brand, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_safe_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_photo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_callphone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the fields that bind set; the click listeners stay on the views and still
   * reference the target.
   */
  @Override
  public void unbind(T target) {
    target.tv_chose_owner_type = null;
    target.tv_chose_buy_date = null;
    target.tv_car_number = null;
    target.cet_owner = null;
    target.tv_chose_custom = null;
    target.tv_safe_info = null;
    target.cet_owen_mobile = null;
    target.cet_vin_number = null;
    target.cet_car_type_name = null;
    target.cet_car_brand_name = null;
    target.cet_car_motor_number = null;
    target.cet_car_color = null;
    target.cet_remark = null;
    target.tv_chose_custom_tip = null;
    target.iv_chose_custom_tip = null;
    target.pickerView = null;
    target.btnSave = null;
  }
}
