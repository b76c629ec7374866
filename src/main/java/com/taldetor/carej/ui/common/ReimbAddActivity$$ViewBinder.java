/*
 * Connects a ReimbAddActivity to its inflated layout through ButterKnife. bind looks up each
 * required view by id, casts it into the matching activity field, and routes clicks on six views
 * to the activity's single onClick method. unbind then clears the nine view fields. Views that are
 * bound only for clicks get no field, so unbind never touches them.
 */
package com.taldetor.carej.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class ReimbAddActivity$$ViewBinder<T extends ReimbAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come directly after
    // its own findRequiredView call to land on the right view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_fee_type, "field 'tv_fee_type'");
    target.tv_fee_type = finder.castView(view, R.id.tv_fee_type, "field 'tv_fee_type'");
    view = finder.findRequiredView(source, R.id.tv_reimb_name, "field 'tv_reimb_name'");
    target.tv_reimb_name = finder.castView(view, R.id.tv_reimb_name, "field 'tv_reimb_name'");
    view = finder.findRequiredView(source, R.id.cet_order_number, "field 'cet_order_number'");
    target.cet_order_number = finder.castView(view, R.id.cet_order_number, "field 'cet_order_number'");
    view = finder.findRequiredView(source, R.id.cet_car_number, "field 'cet_car_number'");
    target.cet_car_number = finder.castView(view, R.id.cet_car_number, "field 'cet_car_number'");
    view = finder.findRequiredView(source, R.id.cet_remark, "field 'cet_remark'");
    target.cet_remark = finder.castView(view, R.id.cet_remark, "field 'cet_remark'");
    view = finder.findRequiredView(source, R.id.ll_reimb_item, "field 'll_reimb_item'");
    target.ll_reimb_item = finder.castView(view, R.id.ll_reimb_item, "field 'll_reimb_item'");
    view = finder.findRequiredView(source, R.id.rv_check_list, "field 'rv_check_list'");
    target.rv_check_list = finder.castView(view, R.id.rv_check_list, "field 'rv_check_list'");
    view = finder.findRequiredView(source, R.id.rv_cc_list, "field 'rv_cc_list'");
    target.rv_cc_list = finder.castView(view, R.id.rv_cc_list, "field 'rv_cc_list'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The debouncing listener drops further clicks until the current one has been posted, so a
    // fast double tap on submit reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are looked up only to attach a click listener; the activity keeps no
    // reference to them.
    view = finder.findRequiredView(source, R.id.rl_chose_fee_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chose_reimb_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_item, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_chose_car_number, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chose_order_number, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_fee_type = null;
    target.tv_reimb_name = null;
    target.cet_order_number = null;
    target.cet_car_number = null;
    target.cet_remark = null;
    target.ll_reimb_item = null;
    target.rv_check_list = null;
    target.rv_cc_list = null;
    target.btnSubmit = null;
  }
}
