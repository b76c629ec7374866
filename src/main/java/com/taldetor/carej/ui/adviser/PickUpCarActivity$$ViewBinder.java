/*
 * Wires the pick-up-car screen's views into PickUpCarActivity. bind looks up each view by resource
 * id under the given source and casts it into the activity's matching field. It also attaches a
 * click listener to nine views, and every one of those listeners forwards to the activity's single
 * onClick, which dispatches on the view id. unbind later clears the twenty view fields. bind must
 * run only after the layout has been inflated, because every lookup is a required one and fails
 * when its id is absent.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.record.RecordAudioButton;
import com.taldetor.carej.record.VoiceImageView;
import com.taldetor.carej.widget.ClearableEditText;

/**
 * The type parameter lets one binder serve PickUpCarActivity or any subclass. It writes straight
 * into the activity's package-visible fields, so those fields cannot become private without
 * breaking this class.
 */
public class PickUpCarActivity$$ViewBinder<T extends PickUpCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in declaration order. The first missing or wrongly typed view stops binding
   * with an exception, and every field after it stays unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent. The quoted
    // description names the field in that error message.
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type'");
    // castView converts the plain View to the field's declared type. A layout element of another
    // type makes binding fail here instead of failing later at use.
    target.tv_car_type = finder.castView(view, R.id.tv_car_type, "field 'tv_car_type'");
    // This view both fills a field and receives a click listener, so its description mentions the
    // method as well.
    view = finder.findRequiredView(source, R.id.tv_delivery_car_time, "field 'tv_delivery_car_time' and method 'onClick'");
    target.tv_delivery_car_time = finder.castView(view, R.id.tv_delivery_car_time, "field 'tv_delivery_car_time'");
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // next main-thread pass. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_oil_num, "field 'tv_oil_num'");
    target.tv_oil_num = finder.castView(view, R.id.tv_oil_num, "field 'tv_oil_num'");
    view = finder.findRequiredView(source, R.id.tv_business_type, "field 'tv_business_type'");
    target.tv_business_type = finder.castView(view, R.id.tv_business_type, "field 'tv_business_type'");
    view = finder.findRequiredView(source, R.id.tv_modify_type, "field 'tv_modify_type'");
    target.tv_modify_type = finder.castView(view, R.id.tv_modify_type, "field 'tv_modify_type'");
    view = finder.findRequiredView(source, R.id.tv_car_plate, "field 'tv_car_plate'");
    target.tv_car_plate = finder.castView(view, R.id.tv_car_plate, "field 'tv_car_plate'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'");
    target.tv_type_name = finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
    view = finder.findRequiredView(source, R.id.tv_custom_info, "field 'tv_custom_info'");
    target.tv_custom_info = finder.castView(view, R.id.tv_custom_info, "field 'tv_custom_info'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number'");
    target.tv_car_number = finder.castView(view, R.id.tv_car_number, "field 'tv_car_number'");
    view = finder.findRequiredView(source, R.id.cet_send_staff_name, "field 'cet_send_staff_name'");
    target.cet_send_staff_name = finder.castView(view, R.id.cet_send_staff_name, "field 'cet_send_staff_name'");
    view = finder.findRequiredView(source, R.id.cet_send_staff_mobile, "field 'cet_send_staff_mobile'");
    target.cet_send_staff_mobile = finder.castView(view, R.id.cet_send_staff_mobile, "field 'cet_send_staff_mobile'");
    view = finder.findRequiredView(source, R.id.cet_mileage, "field 'cet_mileage'");
    target.cet_mileage = finder.castView(view, R.id.cet_mileage, "field 'cet_mileage'");
    view = finder.findRequiredView(source, R.id.cet_remark, "field 'cet_remark'");
    target.cet_remark = finder.castView(view, R.id.cet_remark, "field 'cet_remark'");
    view = finder.findRequiredView(source, R.id.btnVoice, "field 'mBtnVoice'");
    target.mBtnVoice = finder.castView(view, R.id.btnVoice, "field 'mBtnVoice'");
    // The voice image view is the playback control for the recorded audio. Its clicks go to the
    // same onClick as the others.
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivAudio' and method 'onClick'");
    target.ivAudio = finder.castView(view, R.id.iv_voice, "field 'ivAudio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.tv_last_remark, "field 'tv_last_remark'");
    target.tv_last_remark = finder.castView(view, R.id.tv_last_remark, "field 'tv_last_remark'");
    view = finder.findRequiredView(source, R.id.tv_last_modify, "field 'tv_last_modify'");
    target.tv_last_modify = finder.castView(view, R.id.tv_last_modify, "field 'tv_last_modify'");
    view = finder.findRequiredView(source, R.id.tv_last_modify_licheng, "field 'tv_last_modify_licheng'");
    target.tv_last_modify_licheng = finder.castView(view, R.id.tv_last_modify_licheng, "field 'tv_last_modify_licheng'");
    // The confirm button is kept in a field because the activity disables and re-enables it around
    // submission.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, the views are click targets only and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.rl_chose_car_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit_owen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_oil_num, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_business_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_modify_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each bound field so the activity stops holding view references. The click listeners set
   * in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tv_car_type = null;
    target.tv_delivery_car_time = null;
    target.tv_oil_num = null;
    target.tv_business_type = null;
    target.tv_modify_type = null;
    target.tv_car_plate = null;
    target.tv_type_name = null;
    target.tv_custom_info = null;
    target.tv_car_number = null;
    target.cet_send_staff_name = null;
    target.cet_send_staff_mobile = null;
    target.cet_mileage = null;
    target.cet_remark = null;
    target.mBtnVoice = null;
    target.ivAudio = null;
    target.mRoot = null;
    target.tv_last_remark = null;
    target.tv_last_modify = null;
    target.tv_last_modify_licheng = null;
    target.btnConfirm = null;
  }
}
