/*
 * Binds the detail screen's views to the fields of a CarModifyDetailActivity and routes its clicks
 * back to that activity. bind looks up each view by id in the given source, casts it to the
 * field's type and stores it. For ten ids it also installs a debouncing click listener that
 * forwards to the target's single onClick(View), which tells the views apart by id. unbind clears
 * only the fields that bind filled, so it must come after bind and leaves the listeners on the
 * views.
 */
package com.taldetor.carej.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

/**
 * T may be CarModifyDetailActivity or a subclass of it, and the fields it writes must not be
 * private, because it assigns them directly as target.field.
 */
public class CarModifyDetailActivity$$ViewBinder<T extends CarModifyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object that views are looked up in, and finder does the lookup and cast for it.
   * Every lookup here is required, so a layout that lacks any of the listed ids stops binding at
   * that id, and the fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. Each pair of lines looks a view up and then casts it,
    // and the cast must match the declared field type, such as RecyclerView for rv_list and
    // LinearLayout for ll_receive_info.
    View view;
    // The quoted description goes into the error that is raised if rv_list is absent, so it names
    // the field the lookup was for.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    // castView takes its result type from the assignment target. It fails with the same
    // description if the view in the layout is a different class.
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.ll_receive_info, "field 'll_receive_info'");
    target.ll_receive_info = finder.castView(view, R.id.ll_receive_info, "field 'll_receive_info'");
    view = finder.findRequiredView(source, R.id.iv_info_show_hide, "field 'iv_info_show_hide'");
    target.iv_info_show_hide = finder.castView(view, R.id.iv_info_show_hide, "field 'iv_info_show_hide'");
    view = finder.findRequiredView(source, R.id.ll_receive_money, "field 'll_receive_money'");
    target.ll_receive_money = finder.castView(view, R.id.ll_receive_money, "field 'll_receive_money'");
    view = finder.findRequiredView(source, R.id.iv_money_show_hide, "field 'iv_money_show_hide'");
    target.iv_money_show_hide = finder.castView(view, R.id.iv_money_show_hide, "field 'iv_money_show_hide'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number'");
    target.tv_car_number = finder.castView(view, R.id.tv_car_number, "field 'tv_car_number'");
    view = finder.findRequiredView(source, R.id.tv_car_info, "field 'tv_car_info'");
    target.tv_car_info = finder.castView(view, R.id.tv_car_info, "field 'tv_car_info'");
    view = finder.findRequiredView(source, R.id.tv_yingshou_price, "field 'tv_yingshou_price'");
    target.tv_yingshou_price = finder.castView(view, R.id.tv_yingshou_price, "field 'tv_yingshou_price'");
    view = finder.findRequiredView(source, R.id.tv_parts_price, "field 'tv_parts_price'");
    target.tv_parts_price = finder.castView(view, R.id.tv_parts_price, "field 'tv_parts_price'");
    view = finder.findRequiredView(source, R.id.tv_work_price, "field 'tv_work_price'");
    target.tv_work_price = finder.castView(view, R.id.tv_work_price, "field 'tv_work_price'");
    view = finder.findRequiredView(source, R.id.tv_owen_info, "field 'tv_owen_info'");
    target.tv_owen_info = finder.castView(view, R.id.tv_owen_info, "field 'tv_owen_info'");
    view = finder.findRequiredView(source, R.id.tv_send_info, "field 'tv_send_info'");
    target.tv_send_info = finder.castView(view, R.id.tv_send_info, "field 'tv_send_info'");
    view = finder.findRequiredView(source, R.id.tv_guwen, "field 'tv_guwen'");
    target.tv_guwen = finder.castView(view, R.id.tv_guwen, "field 'tv_guwen'");
    view = finder.findRequiredView(source, R.id.tv_mileage, "field 'tv_mileage'");
    target.tv_mileage = finder.castView(view, R.id.tv_mileage, "field 'tv_mileage'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
    target.tv_describe = finder.castView(view, R.id.tv_describe, "field 'tv_describe'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    // The description names both the field and the click handler, because this one view serves
    // both and a missing id breaks both.
    view = finder.findRequiredView(source, R.id.tv_out_order, "field 'tv_out_order' and method 'onClick'");
    target.tv_out_order = finder.castView(view, R.id.tv_out_order, "field 'tv_out_order'");
    // The listener is set on the local view just looked up, before the variable is reused.
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. Every listener in bind calls this same onClick, so the
        // activity's switch on p0's id decides what a click does.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tv_paytype'");
    target.tv_paytype = finder.castView(view, R.id.tv_paytype, "field 'tv_paytype'");
    view = finder.findRequiredView(source, R.id.tv_account_type, "field 'tv_account_type'");
    target.tv_account_type = finder.castView(view, R.id.tv_account_type, "field 'tv_account_type'");
    view = finder.findRequiredView(source, R.id.tv_yingshou_rmb, "field 'tv_yingshou_rmb'");
    target.tv_yingshou_rmb = finder.castView(view, R.id.tv_yingshou_rmb, "field 'tv_yingshou_rmb'");
    view = finder.findRequiredView(source, R.id.tv_yishou_rmb, "field 'tv_yishou_rmb'");
    target.tv_yishou_rmb = finder.castView(view, R.id.tv_yishou_rmb, "field 'tv_yishou_rmb'");
    view = finder.findRequiredView(source, R.id.tv_receive_name, "field 'tv_receive_name'");
    target.tv_receive_name = finder.castView(view, R.id.tv_receive_name, "field 'tv_receive_name'");
    view = finder.findRequiredView(source, R.id.tv_receive_time, "field 'tv_receive_time'");
    target.tv_receive_time = finder.castView(view, R.id.tv_receive_time, "field 'tv_receive_time'");
    view = finder.findRequiredView(source, R.id.rl_receive_momey, "field 'rl_receive_momey'");
    target.rl_receive_momey = finder.castView(view, R.id.rl_receive_momey, "field 'rl_receive_momey'");
    view = finder.findRequiredView(source, R.id.ll_receive_car_info, "field 'll_receive_car_info'");
    target.ll_receive_car_info = finder.castView(view, R.id.ll_receive_car_info, "field 'll_receive_car_info'");
    // btn_visit is both stored and clickable. The field lets the activity show or hide it, and the
    // listener forwards its clicks like the others.
    view = finder.findRequiredView(source, R.id.btn_visit, "field 'btn_visit' and method 'onClick'");
    target.btn_visit = finder.castView(view, R.id.btn_visit, "field 'btn_visit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views have no field and are bound only for clicks. Nothing keeps a
    // reference to them besides their own listener, and unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.rl_receive_info_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_receive_momey_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_call_owen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_call_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_confirm and btn_reject only open confirmation dialogs in the activity's onClick. Any
    // state change happens from the dialog buttons.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reject, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_see_detail and ll_car_info open other screens, and only when the activity already holds
    // loaded order data.
    view = finder.findRequiredView(source, R.id.rl_see_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_car_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls each of the 28 stored fields in the order bind set them. It removes no click
   * listeners, so the views keep forwarding clicks to the target.
   */
  @Override
  public void unbind(T target) {
    target.rvList = null;
    target.ll_receive_info = null;
    target.iv_info_show_hide = null;
    target.ll_receive_money = null;
    target.iv_money_show_hide = null;
    target.rl_bottom = null;
    target.tv_car_number = null;
    target.tv_car_info = null;
    target.tv_yingshou_price = null;
    target.tv_parts_price = null;
    target.tv_work_price = null;
    target.tv_owen_info = null;
    target.tv_send_info = null;
    target.tv_guwen = null;
    target.tv_mileage = null;
    target.tv_create_time = null;
    target.tv_describe = null;
    target.tv_remark = null;
    target.tv_out_order = null;
    target.tv_paytype = null;
    target.tv_account_type = null;
    target.tv_yingshou_rmb = null;
    target.tv_yishou_rmb = null;
    target.tv_receive_name = null;
    target.tv_receive_time = null;
    target.rl_receive_momey = null;
    target.ll_receive_car_info = null;
    target.btn_visit = null;
  }
}
