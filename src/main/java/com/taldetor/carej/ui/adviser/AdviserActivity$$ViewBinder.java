/*
 * Connects the adviser screen's layout to its activity: each view the screen needs is looked up by
 * id and stored in the matching activity field. Sixteen views also get a click listener, and every
 * one of those listeners forwards to the single onClick method of the activity. bind must run
 * after the layout is in place and before any field is used. unbind later clears the fields again,
 * so the two calls bracket the period in which the views can be reached through the activity.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.superluo.textbannerlibrary.TextBannerView;
import com.taldetor.carej.R;

/**
 * Writes straight into the activity's package-private fields, which works only because both
 * classes sit in the same package; making a bound field private would stop this class from
 * compiling.
 */
public class AdviserActivity$$ViewBinder<T extends AdviserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks the ids in a fixed sequence: find the view, cast it, assign it, and for clickable ids
   * attach a listener. The single local view variable is reused for each id in turn, so each
   * listener is attached to the view found just above it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView fails the same way when the view has a different type. A layout missing any of
    // these ids therefore stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = (XRefreshView) finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_org_name, "field 'tv_org_name'");
    target.tv_org_name = (TextView) finder.castView(view, R.id.tv_org_name, "field 'tv_org_name'");
    view = finder.findRequiredView(source, R.id.tv_achievement, "field 'tv_achievement'");
    target.tv_achievement = (TextView) finder.castView(view, R.id.tv_achievement, "field 'tv_achievement'");
    view = finder.findRequiredView(source, R.id.tv_visit_num, "field 'tv_visit_num'");
    target.tv_visit_num = (TextView) finder.castView(view, R.id.tv_visit_num, "field 'tv_visit_num'");
    view = finder.findRequiredView(source, R.id.tv_message_num, "field 'tv_message_num'");
    target.tv_message_num = (TextView) finder.castView(view, R.id.tv_message_num, "field 'tv_message_num'");
    view = finder.findRequiredView(source, R.id.tv_kaoqin, "field 'tv_kaoqin'");
    target.tv_kaoqin = (TextView) finder.castView(view, R.id.tv_kaoqin, "field 'tv_kaoqin'");
    // The three rank tabs are the only ids that get both a field and a listener. Their description
    // names the field and the method, so an error message shows both uses.
    view = finder.findRequiredView(source, R.id.tv_today_rank, "field 'tv_today_rank' and method 'onClick'");
    target.tv_today_rank = (TextView) finder.castView(view, R.id.tv_today_rank, "field 'tv_today_rank'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onClick once. p0 is the clicked view, and the activity tells the cases apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week_rank, "field 'tv_week_rank' and method 'onClick'");
    target.tv_week_rank = (TextView) finder.castView(view, R.id.tv_week_rank, "field 'tv_week_rank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_month_rank, "field 'tv_month_rank' and method 'onClick'");
    target.tv_month_rank = (TextView) finder.castView(view, R.id.tv_month_rank, "field 'tv_month_rank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three podium names are bound in the order 2, 1, 3. The order is harmless because each
    // lookup is independent of the others.
    view = finder.findRequiredView(source, R.id.tv_rank2_name, "field 'tv_rank2_name'");
    target.tv_rank2_name = (TextView) finder.castView(view, R.id.tv_rank2_name, "field 'tv_rank2_name'");
    view = finder.findRequiredView(source, R.id.tv_rank1_name, "field 'tv_rank1_name'");
    target.tv_rank1_name = (TextView) finder.castView(view, R.id.tv_rank1_name, "field 'tv_rank1_name'");
    view = finder.findRequiredView(source, R.id.tv_rank3_name, "field 'tv_rank3_name'");
    target.tv_rank3_name = (TextView) finder.castView(view, R.id.tv_rank3_name, "field 'tv_rank3_name'");
    view = finder.findRequiredView(source, R.id.tv_my_rank, "field 'tv_my_rank'");
    target.tv_my_rank = (TextView) finder.castView(view, R.id.tv_my_rank, "field 'tv_my_rank'");
    view = finder.findRequiredView(source, R.id.ll_rank_1, "field 'll_rank_1'");
    target.ll_rank_1 = (LinearLayout) finder.castView(view, R.id.ll_rank_1, "field 'll_rank_1'");
    view = finder.findRequiredView(source, R.id.ll_rank_2, "field 'll_rank_2'");
    target.ll_rank_2 = (LinearLayout) finder.castView(view, R.id.ll_rank_2, "field 'll_rank_2'");
    view = finder.findRequiredView(source, R.id.ll_rank_3, "field 'll_rank_3'");
    target.ll_rank_3 = (LinearLayout) finder.castView(view, R.id.ll_rank_3, "field 'll_rank_3'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_banner, "field 'tvBanner'");
    target.tvBanner = (TextBannerView) finder.castView(view, R.id.tv_banner, "field 'tvBanner'");
    // From here on only listeners are attached and no field is stored. The activity reaches these
    // thirteen views only through the View passed to onClick.
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_achievement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_return_visit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_attendance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_test_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_business_tip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_receive_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_parts_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_modify_orders, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_out_receive_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_appointment_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the nineteen bound fields so the activity no longer holds its views. The click
   * listeners stay attached to the views themselves, and any use of a field after this call sees
   * null.
   */
  @Override public void unbind(T target) {
    target.xRefreshView = null;
    target.tv_name = null;
    target.tv_org_name = null;
    target.tv_achievement = null;
    target.tv_visit_num = null;
    target.tv_message_num = null;
    target.tv_kaoqin = null;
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
