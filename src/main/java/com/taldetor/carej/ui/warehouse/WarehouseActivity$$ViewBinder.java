/*
 * Connects a WarehouseActivity instance to its inflated layout: bind looks up each required view
 * by resource id, casts it into the matching activity field, and attaches click handlers that
 * forward to the activity's backViewOnClick and onClick methods. unbind clears the same view
 * fields. So bind must run before any of those fields are read, and unbind only after their last
 * use.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

/**
 * The type parameter T lets the binder serve WarehouseActivity or a subclass, with each field
 * assignment checked against the target's declared field types.
 */
public class WarehouseActivity$$ViewBinder<T extends com.taldetor.carej.ui.warehouse.WarehouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single View variable is reused for every lookup, and each result is consumed at once by
    // the cast or listener registration that follows it.
    View view;
    // findRequiredView fails with the quoted description when source holds no view with this id,
    // so a layout missing any of these ids stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    // castView converts the found view to the field's declared type, here XRefreshView, and
    // reports the same description if the view is of another type.
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_org_name, "field 'tv_org_name'");
    target.tv_org_name = finder.castView(view, R.id.tv_org_name, "field 'tv_org_name'");
    view = finder.findRequiredView(source, R.id.tv_attendance, "field 'tv_attendance'");
    target.tv_attendance = finder.castView(view, R.id.tv_attendance, "field 'tv_attendance'");
    view = finder.findRequiredView(source, R.id.tv_message_num, "field 'tv_message_num'");
    target.tv_message_num = finder.castView(view, R.id.tv_message_num, "field 'tv_message_num'");
    view = finder.findRequiredView(source, R.id.tv_achievement, "field 'tv_achievement'");
    target.tv_achievement = finder.castView(view, R.id.tv_achievement, "field 'tv_achievement'");
    view = finder.findRequiredView(source, R.id.tv_task_num, "field 'tv_task_num'");
    target.tv_task_num = finder.castView(view, R.id.tv_task_num, "field 'tv_task_num'");
    view = finder.findRequiredView(source, R.id.tv_out_total, "field 'tv_out_total'");
    target.tv_out_total = finder.castView(view, R.id.tv_out_total, "field 'tv_out_total'");
    view = finder.findRequiredView(source, R.id.tv_out_receive, "field 'tv_out_receive'");
    target.tv_out_receive = finder.castView(view, R.id.tv_out_receive, "field 'tv_out_receive'");
    view = finder.findRequiredView(source, R.id.tv_out_pandian, "field 'tv_out_pandian'");
    target.tv_out_pandian = finder.castView(view, R.id.tv_out_pandian, "field 'tv_out_pandian'");
    view = finder.findRequiredView(source, R.id.tv_out_other, "field 'tv_out_other'");
    target.tv_out_other = finder.castView(view, R.id.tv_out_other, "field 'tv_out_other'");
    view = finder.findRequiredView(source, R.id.tv_in_total, "field 'tv_in_total'");
    target.tv_in_total = finder.castView(view, R.id.tv_in_total, "field 'tv_in_total'");
    view = finder.findRequiredView(source, R.id.tv_in_receive, "field 'tv_in_receive'");
    target.tv_in_receive = finder.castView(view, R.id.tv_in_receive, "field 'tv_in_receive'");
    view = finder.findRequiredView(source, R.id.tv_in_pandian, "field 'tv_in_pandian'");
    target.tv_in_pandian = finder.castView(view, R.id.tv_in_pandian, "field 'tv_in_pandian'");
    view = finder.findRequiredView(source, R.id.tv_in_other, "field 'tv_in_other'");
    target.tv_in_other = finder.castView(view, R.id.tv_in_other, "field 'tv_in_other'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_banner, "field 'tvBanner'");
    target.tvBanner = finder.castView(view, R.id.tv_banner, "field 'tvBanner'");
    // The message row has no field; it is looked up only to attach a click listener, and its
    // description names the method that the click triggers.
    view = finder.findRequiredView(source, R.id.ll_my_message, "method 'backViewOnClick'");
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a quick
    // double tap opens the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backViewOnClick(v);
      }
    });
    // The settings icon and the attendance row both forward to the same onClick, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_attendance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields assigned in bind are cleared; the click listeners set on the views are left in
   * place.
   */
  @Override
  public void unbind(T target) {
    target.xRefreshView = null;
    target.tv_name = null;
    target.tv_org_name = null;
    target.tv_attendance = null;
    target.tv_message_num = null;
    target.tv_achievement = null;
    target.tv_task_num = null;
    target.tv_out_total = null;
    target.tv_out_receive = null;
    target.tv_out_pandian = null;
    target.tv_out_other = null;
    target.tv_in_total = null;
    target.tv_in_receive = null;
    target.tv_in_pandian = null;
    target.tv_in_other = null;
    target.rvList = null;
    target.tvBanner = null;
  }
}
