/*
 * ButterKnife binder for the order detail screen. bind finds each view by id in source, casts it
 * into the matching field of the target activity, and routes taps on the cancel and sign buttons
 * to the activity's onClick. unbind clears the same fields. The fields are assigned directly, so
 * they must stay non-private in the activity, and every id listed here must exist in the inflated
 * layout.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class SWPurchaseOrderDetailActivity$$ViewBinder<T extends SWPurchaseOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. A missing view therefore fails here at bind time rather than later as a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tv_supplier_name'");
    target.tv_supplier_name = finder.castView(view, R.id.tv_supplier_name, "field 'tv_supplier_name'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_name_info, "field 'tv_name_info'");
    target.tv_name_info = finder.castView(view, R.id.tv_name_info, "field 'tv_name_info'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_send_name, "field 'tv_send_name'");
    target.tv_send_name = finder.castView(view, R.id.tv_send_name, "field 'tv_send_name'");
    view = finder.findRequiredView(source, R.id.tv_send_no, "field 'tv_send_no'");
    target.tv_send_no = finder.castView(view, R.id.tv_send_no, "field 'tv_send_no'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    // view still holds btn_cancel at this point. The debouncing listener ignores clicks repeated
    // in quick succession, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same steps as the cancel button, reusing the view variable for btn_sign.
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'btn_sign' and method 'onClick'");
    target.btn_sign = finder.castView(view, R.id.btn_sign, "field 'btn_sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these drops the activity's references to its views; the click listeners set in bind
    // stay attached to the views themselves.
    target.tv_order_no = null;
    target.tv_supplier_name = null;
    target.tv_num = null;
    target.tv_price = null;
    target.tv_name_info = null;
    target.tv_address = null;
    target.tv_status = null;
    target.tv_send_name = null;
    target.tv_send_no = null;
    target.btn_cancel = null;
    target.btn_sign = null;
    target.rvList = null;
  }
}
