/*
 * Looks up each view of the reimbursement detail layout in the given source, casts it to the type
 * of the matching activity field and stores it there. Clicks on five of the views (the history
 * row, the cancel, reject and check buttons, and the "again" text) are routed into the activity's
 * single onClick, which tells them apart by view id. unbind clears the same seventeen fields. bind
 * needs the layout already inflated, because every lookup is required.
 */
package com.taldetor.carej.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

/**
 * The unchecked warning is suppressed because castView returns a generic type that is assigned to
 * each concretely typed field without an explicit cast.
 */
@SuppressWarnings("unchecked")
public class ReimbursementDetailActivity$$ViewBinder<T extends com.taldetor.carej.ui.common.ReimbursementDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, findRequiredView throws when the id is missing from source, and the quoted text
   * names the field (and the handler, where there is one) in that error. castView then checks the
   * view against the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call has to come right
    // after its own lookup, before view is overwritten by the next one.
    View view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_reimb_type, "field 'tv_reimb_type'");
    target.tv_reimb_type = finder.castView(view, R.id.tv_reimb_type, "field 'tv_reimb_type'");
    view = finder.findRequiredView(source, R.id.tv_reimb_name, "field 'tv_reimb_name'");
    target.tv_reimb_name = finder.castView(view, R.id.tv_reimb_name, "field 'tv_reimb_name'");
    view = finder.findRequiredView(source, R.id.tv_reimb_order_number, "field 'tv_reimb_order_number'");
    target.tv_reimb_order_number = finder.castView(view, R.id.tv_reimb_order_number, "field 'tv_reimb_order_number'");
    view = finder.findRequiredView(source, R.id.tv_reimb_rmb, "field 'tv_reimb_rmb'");
    target.tv_reimb_rmb = finder.castView(view, R.id.tv_reimb_rmb, "field 'tv_reimb_rmb'");
    view = finder.findRequiredView(source, R.id.tv_reimb_total_rmb, "field 'tv_reimb_total_rmb'");
    target.tv_reimb_total_rmb = finder.castView(view, R.id.tv_reimb_total_rmb, "field 'tv_reimb_total_rmb'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number'");
    target.tv_car_number = finder.castView(view, R.id.tv_car_number, "field 'tv_car_number'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'");
    target.tv_mark = finder.castView(view, R.id.tv_mark, "field 'tv_mark'");
    // This description also names onClick because the view doubles as a click source; the listener
    // below is set on the same view object just stored in the field.
    view = finder.findRequiredView(source, R.id.rl_history_reimbursement, "field 'rl_history_reimbursement' and method 'onClick'");
    target.rl_history_reimbursement = finder.castView(view, R.id.rl_history_reimbursement, "field 'rl_history_reimbursement'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap yields one onClick. The
    // raw view p0 is passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reject, "field 'btn_reject' and method 'onClick'");
    target.btn_reject = finder.castView(view, R.id.btn_reject, "field 'btn_reject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btn_check' and method 'onClick'");
    target.btn_check = finder.castView(view, R.id.btn_check, "field 'btn_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    // Here the id rv_list is bound to the field rvList, so the field name and the id differ,
    // unlike the other bindings.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.rv_check_list, "field 'rv_check_list'");
    target.rv_check_list = finder.castView(view, R.id.rv_check_list, "field 'rv_check_list'");
    view = finder.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'onClick'");
    target.tv_again = finder.castView(view, R.id.tv_again, "field 'tv_again'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views, and those
   * anonymous listeners still hold the captured target.
   */
  @Override
  public void unbind(T target) {
    target.tv_status = null;
    target.tv_reimb_type = null;
    target.tv_reimb_name = null;
    target.tv_reimb_order_number = null;
    target.tv_reimb_rmb = null;
    target.tv_reimb_total_rmb = null;
    target.tv_car_number = null;
    target.tv_remark = null;
    target.tv_mark = null;
    target.rl_history_reimbursement = null;
    target.btn_cancel = null;
    target.btn_reject = null;
    target.btn_check = null;
    target.ll_bottom = null;
    target.rvList = null;
    target.rv_check_list = null;
    target.tv_again = null;
  }
}
