/*
 * Connects SalerOutOrderAddActivity's @Bind fields and onClick handler to the views in its layout.
 * bind looks up each id in source, casts the view into the matching target field, and routes
 * clicks on btn_confirm, rl_chose_custom and rl_chose_parts to target.onClick through
 * ButterKnife's debouncing listener. unbind clears the seven fields so the activity stops holding
 * its views. Every lookup is required, so bind can only run once the layout holding all these ids
 * is in place.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class SalerOutOrderAddActivity$$ViewBinder<T extends SalerOutOrderAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing from the layout, so
    // one missing id stops binding at that point.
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
    // The view just found for btn_confirm is reused here, so the confirm button both fills its
    // field and forwards its clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // The two choose rows have no field on the activity; only a click listener is attached to
    // each.
    view = finder.findRequiredView(source, R.id.rl_chose_custom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chose_parts, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the activity's field references are cleared; the click listeners set in bind are not
    // removed here.
    target.tv_custom_name = null;
    target.tv_num_info = null;
    target.tv_total_rmb = null;
    target.tv_status = null;
    target.btn_confirm = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
