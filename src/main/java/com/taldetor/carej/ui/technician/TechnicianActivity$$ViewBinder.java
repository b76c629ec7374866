/*
 * Binds TechnicianActivity's views and click handlers from a layout by resource id. bind looks up
 * each view in source through the finder, casts it into the matching activity field, and for
 * clickable ids attaches a listener that forwards to the activity's single onClick. unbind later
 * clears the same fields so the activity stops holding references to the views. bind must run
 * before the activity reads any of these fields or receives clicks.
 */
package com.taldetor.carej.ui.technician;

import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

/**
 * T is bounded to TechnicianActivity so bind and unbind can write its package-visible view fields
 * directly, without reflection.
 */
public class TechnicianActivity$$ViewBinder<T extends com.taldetor.carej.ui.technician.TechnicianActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views, and the finder keeps this lookup separate
   * from what kind of source it is. Lookups run in a fixed order and stop at the first one that
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until its field or
    // listener is set.
    View view;
    // findRequiredView fails if the id is missing from the layout; the quoted text names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    // castView converts the plain View to the field's declared type, here an XRefreshView, and
    // reports the same field name if the type does not match.
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_org_name, "field 'tv_org_name'");
    target.tv_org_name = finder.castView(view, R.id.tv_org_name, "field 'tv_org_name'");
    view = finder.findRequiredView(source, R.id.tv_task_num, "field 'tv_task_num'");
    target.tv_task_num = finder.castView(view, R.id.tv_task_num, "field 'tv_task_num'");
    view = finder.findRequiredView(source, R.id.tv_achievement, "field 'tv_achievement'");
    target.tv_achievement = finder.castView(view, R.id.tv_achievement, "field 'tv_achievement'");
    view = finder.findRequiredView(source, R.id.tv_attendance, "field 'tv_attendance'");
    target.tv_attendance = finder.castView(view, R.id.tv_attendance, "field 'tv_attendance'");
    view = finder.findRequiredView(source, R.id.tv_message_num, "field 'tv_message_num'");
    target.tv_message_num = finder.castView(view, R.id.tv_message_num, "field 'tv_message_num'");
    // This id feeds both a field and the click handler, so the description names both uses.
    view = finder.findRequiredView(source, R.id.tv_today_rank, "field 'tv_today_rank' and method 'onClick'");
    target.tv_today_rank = finder.castView(view, R.id.tv_today_rank, "field 'tv_today_rank'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every listener forwards to the same onClick; the activity tells the views apart with
          // view.getId().
          target.onClick(p0);
        }
      });
    // The week tab is bound exactly like the today tab: a field for recoloring plus a click that
    // reloads the ranking.
    view = finder.findRequiredView(source, R.id.tv_week_rank, "field 'tv_week_rank' and method 'onClick'");
    target.tv_week_rank = finder.castView(view, R.id.tv_week_rank, "field 'tv_week_rank'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_month_rank, "field 'tv_month_rank' and method 'onClick'");
    target.tv_month_rank = finder.castView(view, R.id.tv_month_rank, "field 'tv_month_rank'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The three podium names and the user's own rank are display-only, so they get fields but no
    // listeners.
    view = finder.findRequiredView(source, R.id.tv_rank2_name, "field 'tv_rank2_name'");
    target.tv_rank2_name = finder.castView(view, R.id.tv_rank2_name, "field 'tv_rank2_name'");
    view = finder.findRequiredView(source, R.id.tv_rank1_name, "field 'tv_rank1_name'");
    target.tv_rank1_name = finder.castView(view, R.id.tv_rank1_name, "field 'tv_rank1_name'");
    view = finder.findRequiredView(source, R.id.tv_rank3_name, "field 'tv_rank3_name'");
    target.tv_rank3_name = finder.castView(view, R.id.tv_rank3_name, "field 'tv_rank3_name'");
    view = finder.findRequiredView(source, R.id.tv_my_rank, "field 'tv_my_rank'");
    target.tv_my_rank = finder.castView(view, R.id.tv_my_rank, "field 'tv_my_rank'");
    // These row containers are hidden and shown as whole rows by the activity when a podium slot
    // is empty.
    view = finder.findRequiredView(source, R.id.ll_rank_1, "field 'll_rank_1'");
    target.ll_rank_1 = finder.castView(view, R.id.ll_rank_1, "field 'll_rank_1'");
    view = finder.findRequiredView(source, R.id.ll_rank_2, "field 'll_rank_2'");
    target.ll_rank_2 = finder.castView(view, R.id.ll_rank_2, "field 'll_rank_2'");
    view = finder.findRequiredView(source, R.id.ll_rank_3, "field 'll_rank_3'");
    target.ll_rank_3 = finder.castView(view, R.id.ll_rank_3, "field 'll_rank_3'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_banner, "field 'tvBanner'");
    target.tvBanner = finder.castView(view, R.id.tv_banner, "field 'tvBanner'");
    // Ids from here on are click targets only; no field is assigned, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_task_job, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_chievements, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_attendance, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_message, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The tile rows bound from here on each open another screen from the activity's onClick.
    view = finder.findRequiredView(source, R.id.fl_test_car, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_parts_info, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_receive_task, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_modify_orders, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_out_receive_car, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The receive-car tile opens a choice dialog in onClick rather than a screen directly.
    view = finder.findRequiredView(source, R.id.fl_receive_car, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This is the last binding; a missing id anywhere above stops bind before it gets here.
    view = finder.findRequiredView(source, R.id.fl_erwei_order, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets to null each of the 19 fields that bind assigned. The click listeners stay attached to
   * their views. Activity code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.xRefreshView = null;
    target.tv_name = null;
    target.tv_org_name = null;
    target.tv_task_num = null;
    target.tv_achievement = null;
    target.tv_attendance = null;
    target.tv_message_num = null;
    target.tv_today_rank = null;
    target.tv_week_rank = null;
    target.tv_month_rank = null;
    target.tv_rank2_name = null;
    target.tv_rank1_name = null;
    target.tv_rank3_name = null;
    target.tv_my_rank = null;
    target.ll_rank_1 = null;
    target.ll_rank_2 = null;
    target.ll_rank_3 = null;
    target.rvList = null;
    target.tvBanner = null;
  }
}
