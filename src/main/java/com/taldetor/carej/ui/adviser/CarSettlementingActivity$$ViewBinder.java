/*
 * Connects CarSettlementingActivity's view fields to the inflated layout and routes four buttons
 * to its onClick method. bind looks up each layout id through the ButterKnife Finder, casts the
 * view to the field's type and stores it on the target, so all 19 fields are usable only after
 * bind returns. The buttons btn_settlement, btn_rejcet, btn_check and btn_detail share one target
 * method, which tells them apart by view id. unbind sets the same 19 fields back to null.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

/**
 * Assigns the target's fields directly. This works because the activity declares them without
 * private, in this same package, and T may be the activity or any subclass of it.
 */
public class CarSettlementingActivity$$ViewBinder<T extends CarSettlementingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn. Every lookup is required, so a layout lacking
    // any of these ids makes bind fail, with the quoted description naming the missing field or
    // method.
    View view;
    view = finder.findRequiredView(source, R.id.iv_car, "field 'iv_car'");
    target.iv_car = finder.castView(view, R.id.iv_car, "field 'iv_car'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number'");
    target.tv_car_number = finder.castView(view, R.id.tv_car_number, "field 'tv_car_number'");
    view = finder.findRequiredView(source, R.id.tv_car_owen, "field 'tv_car_owen'");
    target.tv_car_owen = finder.castView(view, R.id.tv_car_owen, "field 'tv_car_owen'");
    view = finder.findRequiredView(source, R.id.tv_car_brand, "field 'tv_car_brand'");
    target.tv_car_brand = finder.castView(view, R.id.tv_car_brand, "field 'tv_car_brand'");
    view = finder.findRequiredView(source, R.id.tv_need_rmb, "field 'tv_need_rmb'");
    target.tv_need_rmb = finder.castView(view, R.id.tv_need_rmb, "field 'tv_need_rmb'");
    view = finder.findRequiredView(source, R.id.tv_parts_rmb, "field 'tv_parts_rmb'");
    target.tv_parts_rmb = finder.castView(view, R.id.tv_parts_rmb, "field 'tv_parts_rmb'");
    view = finder.findRequiredView(source, R.id.tv_work_rmb, "field 'tv_work_rmb'");
    target.tv_work_rmb = finder.castView(view, R.id.tv_work_rmb, "field 'tv_work_rmb'");
    view = finder.findRequiredView(source, R.id.tv_total_rmb, "field 'tv_total_rmb'");
    target.tv_total_rmb = finder.castView(view, R.id.tv_total_rmb, "field 'tv_total_rmb'");
    view = finder.findRequiredView(source, R.id.tv_youhui_info, "field 'tv_youhui_info'");
    target.tv_youhui_info = finder.castView(view, R.id.tv_youhui_info, "field 'tv_youhui_info'");
    view = finder.findRequiredView(source, R.id.tv_worktime_reduce, "field 'tv_worktime_reduce'");
    target.tv_worktime_reduce = finder.castView(view, R.id.tv_worktime_reduce, "field 'tv_worktime_reduce'");
    view = finder.findRequiredView(source, R.id.tv_peijian_reduce, "field 'tv_peijian_reduce'");
    target.tv_peijian_reduce = finder.castView(view, R.id.tv_peijian_reduce, "field 'tv_peijian_reduce'");
    view = finder.findRequiredView(source, R.id.cet_youhui_rmb, "field 'cet_youhui_rmb'");
    target.cet_youhui_rmb = finder.castView(view, R.id.cet_youhui_rmb, "field 'cet_youhui_rmb'");
    view = finder.findRequiredView(source, R.id.cet_worktime_reduce, "field 'cet_worktime_reduce'");
    target.cet_worktime_reduce = finder.castView(view, R.id.cet_worktime_reduce, "field 'cet_worktime_reduce'");
    view = finder.findRequiredView(source, R.id.cet_peijian_reduce, "field 'cet_peijian_reduce'");
    target.cet_peijian_reduce = finder.castView(view, R.id.cet_peijian_reduce, "field 'cet_peijian_reduce'");
    view = finder.findRequiredView(source, R.id.rl_worktime_youhui, "field 'rl_worktime_youhui'");
    target.rl_worktime_youhui = finder.castView(view, R.id.rl_worktime_youhui, "field 'rl_worktime_youhui'");
    view = finder.findRequiredView(source, R.id.rl_peijian_youhui, "field 'rl_peijian_youhui'");
    target.rl_peijian_youhui = finder.castView(view, R.id.rl_peijian_youhui, "field 'rl_peijian_youhui'");
    // The description names both the field and onClick because this view serves both. It is used
    // only in the failure message.
    view = finder.findRequiredView(source, R.id.btn_settlement, "field 'btn_settlement' and method 'onClick'");
    target.btn_settlement = finder.castView(view, R.id.btn_settlement, "field 'btn_settlement'");
    // The listener must be attached before the next lookup reassigns the local view.
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three button listeners forward to the same target method, which switches on
        // v.getId().
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_rejcet, "field 'btn_rejcet' and method 'onClick'");
    target.btn_rejcet = finder.castView(view, R.id.btn_rejcet, "field 'btn_rejcet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btn_check' and method 'onClick'");
    target.btn_check = finder.castView(view, R.id.btn_check, "field 'btn_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_detail has no matching field, so only its listener is attached and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the 19 fields bind assigned, in the same order, so the activity drops its view
    // references. The click listeners set on the views are left in place.
    target.iv_car = null;
    target.tv_car_number = null;
    target.tv_car_owen = null;
    target.tv_car_brand = null;
    target.tv_need_rmb = null;
    target.tv_parts_rmb = null;
    target.tv_work_rmb = null;
    target.tv_total_rmb = null;
    target.tv_youhui_info = null;
    target.tv_worktime_reduce = null;
    target.tv_peijian_reduce = null;
    target.cet_youhui_rmb = null;
    target.cet_worktime_reduce = null;
    target.cet_peijian_reduce = null;
    target.rl_worktime_youhui = null;
    target.rl_peijian_youhui = null;
    target.btn_settlement = null;
    target.btn_rejcet = null;
    target.btn_check = null;
  }
}
