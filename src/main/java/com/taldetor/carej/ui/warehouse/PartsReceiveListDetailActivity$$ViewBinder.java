/*
 * Binds the parts-receive detail screen's views into its package-visible fields and routes taps on
 * the check and scan buttons to the screen's single onClick handler. bind looks up each view by
 * resource id under source, casts it to the field's declared type and stores it, and unbind clears
 * those same twenty fields. bind must run after the layout holding these ids is in place, because
 * every lookup here is required and one missing id fails the whole bind.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PartsReceiveListDetailActivity$$ViewBinder<T extends PartsReceiveListDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view slot is reused for every lookup; it only matters between a find and the click
    // listener attached right after it.
    View view;
    // findRequiredView fails with the given description in its message when the id is absent, so a
    // wrong layout is caught here instead of leaving a null field to fail later in initView.
    view = finder.findRequiredView(source, R.id.tv_parts_name, "field 'tv_parts_name'");
    target.tv_parts_name = finder.castView(view, R.id.tv_parts_name, "field 'tv_parts_name'");
    view = finder.findRequiredView(source, R.id.tv_parts_info, "field 'tv_parts_info'");
    target.tv_parts_info = finder.castView(view, R.id.tv_parts_info, "field 'tv_parts_info'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_warehouse_info, "field 'tv_warehouse_info'");
    target.tv_warehouse_info = finder.castView(view, R.id.tv_warehouse_info, "field 'tv_warehouse_info'");
    view = finder.findRequiredView(source, R.id.tv_shelf_name, "field 'tv_shelf_name'");
    target.tv_shelf_name = finder.castView(view, R.id.tv_shelf_name, "field 'tv_shelf_name'");
    view = finder.findRequiredView(source, R.id.tv_can_use_num, "field 'tv_can_use_num'");
    target.tv_can_use_num = finder.castView(view, R.id.tv_can_use_num, "field 'tv_can_use_num'");
    view = finder.findRequiredView(source, R.id.tv_receive_num, "field 'tv_receive_num'");
    target.tv_receive_num = finder.castView(view, R.id.tv_receive_num, "field 'tv_receive_num'");
    view = finder.findRequiredView(source, R.id.tv_modify_number, "field 'tv_modify_number'");
    target.tv_modify_number = finder.castView(view, R.id.tv_modify_number, "field 'tv_modify_number'");
    view = finder.findRequiredView(source, R.id.tv_modify_time, "field 'tv_modify_time'");
    target.tv_modify_time = finder.castView(view, R.id.tv_modify_time, "field 'tv_modify_time'");
    view = finder.findRequiredView(source, R.id.tv_car_info, "field 'tv_car_info'");
    target.tv_car_info = finder.castView(view, R.id.tv_car_info, "field 'tv_car_info'");
    view = finder.findRequiredView(source, R.id.tv_apply_num, "field 'tv_apply_num'");
    target.tv_apply_num = finder.castView(view, R.id.tv_apply_num, "field 'tv_apply_num'");
    view = finder.findRequiredView(source, R.id.tv_real_num, "field 'tv_real_num'");
    target.tv_real_num = finder.castView(view, R.id.tv_real_num, "field 'tv_real_num'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_jishi_name, "field 'tv_jishi_name'");
    target.tv_jishi_name = finder.castView(view, R.id.tv_jishi_name, "field 'tv_jishi_name'");
    view = finder.findRequiredView(source, R.id.tv_check_time, "field 'tv_check_time'");
    target.tv_check_time = finder.castView(view, R.id.tv_check_time, "field 'tv_check_time'");
    view = finder.findRequiredView(source, R.id.tv_receive_num2, "field 'tv_receive_num2'");
    target.tv_receive_num2 = finder.castView(view, R.id.tv_receive_num2, "field 'tv_receive_num2'");
    // For the two buttons the description names both the field and the onClick method, so a
    // missing view reports that both bindings were lost.
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btn_check' and method 'onClick'");
    target.btn_check = finder.castView(view, R.id.btn_check, "field 'btn_check'");
    // DebouncingOnClickListener ignores a further tap that arrives before it re-enables itself on
    // the main looper, so a quick double tap is delivered to onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons feed the same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'btn_scan' and method 'onClick'");
    target.btn_scan = finder.castView(view, R.id.btn_scan, "field 'btn_scan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detail_tip, "field 'tv_detail_tip'");
    target.tv_detail_tip = finder.castView(view, R.id.tv_detail_tip, "field 'tv_detail_tip'");
    // The field name ivPic differs from the id's name, so the description names the field rather
    // than the id.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the references to the old view tree; after this any use of
    // these fields in the activity sees null.
    target.tv_parts_name = null;
    target.tv_parts_info = null;
    target.tv_price = null;
    target.tv_warehouse_info = null;
    target.tv_shelf_name = null;
    target.tv_can_use_num = null;
    target.tv_receive_num = null;
    target.tv_modify_number = null;
    target.tv_modify_time = null;
    target.tv_car_info = null;
    target.tv_apply_num = null;
    target.tv_real_num = null;
    target.tv_order_no = null;
    target.tv_jishi_name = null;
    target.tv_check_time = null;
    target.tv_receive_num2 = null;
    target.btn_check = null;
    target.btn_scan = null;
    target.tv_detail_tip = null;
    target.ivPic = null;
  }
}
