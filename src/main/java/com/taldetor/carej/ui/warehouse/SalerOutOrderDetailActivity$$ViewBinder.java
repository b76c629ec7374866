/*
 * Connects SalerOutOrderDetailActivity's @Bind fields and onClick handler to the views in its
 * layout. bind finds each required id in source, casts it into target, and attaches debouncing
 * listeners that forward btn_confirm and rl_chose_parts clicks to target.onClick; unbind nulls all
 * eight fields. Unlike the add screen's binder, rl_chose_parts is also stored as a field, because
 * the detail screen shows or hides that row.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class SalerOutOrderDetailActivity$$ViewBinder<T extends SalerOutOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id ends binding with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.tv_custom_name, "field 'tv_custom_name'");
    target.tv_custom_name = finder.castView(view, R.id.tv_custom_name, "field 'tv_custom_name'");
    view = finder.findRequiredView(source, R.id.tv_num_info, "field 'tv_num_info'");
    target.tv_num_info = finder.castView(view, R.id.tv_num_info, "field 'tv_num_info'");
    view = finder.findRequiredView(source, R.id.tv_total_rmb, "field 'tv_total_rmb'");
    target.tv_total_rmb = finder.castView(view, R.id.tv_total_rmb, "field 'tv_total_rmb'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view serves both as a field and as a click source, in the same way as btn_confirm
    // above.
    view = finder.findRequiredView(source, R.id.rl_chose_parts, "field 'rl_chose_parts' and method 'onClick'");
    target.rl_chose_parts = finder.castView(view, R.id.rl_chose_parts, "field 'rl_chose_parts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    // The list view is bound only as a field; row actions reach the activity through the adapter's
    // listener instead.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners attached in bind stay on their
    // views.
    target.tv_custom_name = null;
    target.tv_num_info = null;
    target.tv_total_rmb = null;
    target.tv_status = null;
    target.btn_confirm = null;
    target.rl_chose_parts = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
