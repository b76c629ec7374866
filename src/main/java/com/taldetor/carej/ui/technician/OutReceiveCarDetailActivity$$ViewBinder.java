/*
 * Connects OutReceiveCarDetailActivity's view fields to the views in its layout and routes clicks
 * on six views to the activity's single onClick method. bind looks up each view by resource id
 * through the Finder, casts it to the field's type and assigns it. The string passed with each id
 * names the field or method, and ButterKnife reports it when a required view is absent. unbind
 * clears the same fields so the activity no longer holds the views. bind must run before the
 * activity touches any of these fields.
 */
package com.taldetor.carej.ui.technician;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

/**
 * Typed on any subclass of the activity, because it only touches fields and the onClick method
 * that OutReceiveCarDetailActivity declares.
 */
public class OutReceiveCarDetailActivity$$ViewBinder<T extends OutReceiveCarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views. The target's fields are written directly,
   * so they must stay non-private.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and where a listener is needed it goes on that same
    // view object right after castView.
    View view;
    // findRequiredView fails instead of returning null when an id is missing from source, so every
    // field below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number'");
    target.tv_car_number = finder.castView(view, R.id.tv_car_number, "field 'tv_car_number'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_car_vin, "field 'tv_car_vin'");
    target.tv_car_vin = finder.castView(view, R.id.tv_car_vin, "field 'tv_car_vin'");
    view = finder.findRequiredView(source, R.id.tv_jt_type, "field 'tv_jt_type'");
    target.tv_jt_type = finder.castView(view, R.id.tv_jt_type, "field 'tv_jt_type'");
    view = finder.findRequiredView(source, R.id.tv_sanbao, "field 'tv_sanbao'");
    target.tv_sanbao = finder.castView(view, R.id.tv_sanbao, "field 'tv_sanbao'");
    view = finder.findRequiredView(source, R.id.tv_staffname, "field 'tv_staffname'");
    target.tv_staffname = finder.castView(view, R.id.tv_staffname, "field 'tv_staffname'");
    // castView infers its type from the assignment. This view must therefore be the
    // ClearableEditText the activity field declares, or bind fails here. The same holds for
    // tv_out_remark below.
    view = finder.findRequiredView(source, R.id.tv_staffnum, "field 'tv_staffnum'");
    target.tv_staffnum = finder.castView(view, R.id.tv_staffnum, "field 'tv_staffnum'");
    view = finder.findRequiredView(source, R.id.tv_yj_address, "field 'tv_yj_address'");
    target.tv_yj_address = finder.castView(view, R.id.tv_yj_address, "field 'tv_yj_address'");
    view = finder.findRequiredView(source, R.id.tv_out_remark, "field 'tv_out_remark'");
    target.tv_out_remark = finder.castView(view, R.id.tv_out_remark, "field 'tv_out_remark'");
    view = finder.findRequiredView(source, R.id.tv_yj_out_time, "field 'tv_yj_out_time'");
    target.tv_yj_out_time = finder.castView(view, R.id.tv_yj_out_time, "field 'tv_yj_out_time'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tv_starttime'");
    target.tv_starttime = finder.castView(view, R.id.tv_starttime, "field 'tv_starttime'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime'");
    target.tv_endtime = finder.castView(view, R.id.tv_endtime, "field 'tv_endtime'");
    view = finder.findRequiredView(source, R.id.tv_startaddress, "field 'tv_startaddress'");
    target.tv_startaddress = finder.castView(view, R.id.tv_startaddress, "field 'tv_startaddress'");
    view = finder.findRequiredView(source, R.id.tv_endaddress, "field 'tv_endaddress'");
    target.tv_endaddress = finder.castView(view, R.id.tv_endaddress, "field 'tv_endaddress'");
    view = finder.findRequiredView(source, R.id.tv_distance_auto, "field 'tv_distance_auto'");
    target.tv_distance_auto = finder.castView(view, R.id.tv_distance_auto, "field 'tv_distance_auto'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tv_rmb'");
    target.tv_rmb = finder.castView(view, R.id.tv_rmb, "field 'tv_rmb'");
    view = finder.findRequiredView(source, R.id.tv_rmb_bt, "field 'tv_rmb_bt'");
    target.tv_rmb_bt = finder.castView(view, R.id.tv_rmb_bt, "field 'tv_rmb_bt'");
    view = finder.findRequiredView(source, R.id.tv_state_check, "field 'tv_state_check'");
    target.tv_state_check = finder.castView(view, R.id.tv_state_check, "field 'tv_state_check'");
    // The description names both the field and onClick because this view is stored and also given
    // a listener.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first click
    // has been handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener forwards to the same onClick, which tells the buttons apart by
        // clickedView's id.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_change, "field 'btn_change' and method 'onClick'");
    target.btn_change = finder.castView(view, R.id.btn_change, "field 'btn_change'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_out_arrive, "field 'btn_out_arrive' and method 'onClick'");
    target.btn_out_arrive = finder.castView(view, R.id.btn_out_arrive, "field 'btn_out_arrive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btn_check' and method 'onClick'");
    target.btn_check = finder.castView(view, R.id.btn_check, "field 'btn_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_receive_car, "field 'btn_receive_car' and method 'onClick'");
    target.btn_receive_car = finder.castView(view, R.id.btn_receive_car, "field 'btn_receive_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // iv_phone_call has no field in the activity, so only a listener is attached, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_phone_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls every field in the order bind filled them. Listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tv_order_no = null;
    target.tv_status = null;
    target.tv_car_number = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_car_vin = null;
    target.tv_jt_type = null;
    target.tv_sanbao = null;
    target.tv_staffname = null;
    target.tv_staffnum = null;
    target.tv_yj_address = null;
    target.tv_out_remark = null;
    target.tv_yj_out_time = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.tv_startaddress = null;
    target.tv_endaddress = null;
    target.tv_distance_auto = null;
    target.tv_distance = null;
    target.tv_rmb = null;
    target.tv_rmb_bt = null;
    target.tv_state_check = null;
    target.btn_cancel = null;
    target.btn_change = null;
    target.btn_out_arrive = null;
    target.btn_check = null;
    target.btn_receive_car = null;
  }
}
