/*
 * Connects the home fragment's layout to its fields and click handler, and disconnects it again.
 * bind looks up each view by id in source and stores it, cast, in a field of target. It then
 * attaches a listener to twelve clickable views that forwards every click to target.onClick, which
 * tells them apart by view id. unbind clears the same twenty-one view fields. bind must run before
 * the fragment touches any of its views, and unbind after the views are discarded.
 */
package com.taldetor.carej.ui.boss.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.superluo.textbannerlibrary.TextBannerView;
import com.taldetor.carej.R;

/**
 * The type bound T lets bind and unbind set HomeFragment's package-private view fields directly,
 * with no reflection, because this binder sits in the same package as the fragment.
 */
public class HomeFragment$$ViewBinder<T extends com.taldetor.carej.ui.boss.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched and stored one after another, so the first id missing from the layout
   * stops binding at that point. Fields later in the list are then never set, and the listener
   * setup further down never runs.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the text argument when the id is not found,
    // and castView does the same when the view is not of the field's type. The layout must
    // therefore contain every id bound here, with a matching widget class.
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    // Seven order-status name labels, one for each status code that the fragment's order-status
    // reply can fill in.
    view = finder.findRequiredView(source, R.id.tv_status_sos1, "field 'tv_status_sos1'");
    target.tv_status_sos1 = finder.castView(view, R.id.tv_status_sos1, "field 'tv_status_sos1'");
    view = finder.findRequiredView(source, R.id.tv_status_sos2, "field 'tv_status_sos2'");
    target.tv_status_sos2 = finder.castView(view, R.id.tv_status_sos2, "field 'tv_status_sos2'");
    view = finder.findRequiredView(source, R.id.tv_status_sos3, "field 'tv_status_sos3'");
    target.tv_status_sos3 = finder.castView(view, R.id.tv_status_sos3, "field 'tv_status_sos3'");
    view = finder.findRequiredView(source, R.id.tv_status_sos4, "field 'tv_status_sos4'");
    target.tv_status_sos4 = finder.castView(view, R.id.tv_status_sos4, "field 'tv_status_sos4'");
    view = finder.findRequiredView(source, R.id.tv_status_sos4_5, "field 'tv_status_sos4_5'");
    target.tv_status_sos4_5 = finder.castView(view, R.id.tv_status_sos4_5, "field 'tv_status_sos4_5'");
    view = finder.findRequiredView(source, R.id.tv_status_sos5, "field 'tv_status_sos5'");
    target.tv_status_sos5 = finder.castView(view, R.id.tv_status_sos5, "field 'tv_status_sos5'");
    view = finder.findRequiredView(source, R.id.tv_status_sos6, "field 'tv_status_sos6'");
    target.tv_status_sos6 = finder.castView(view, R.id.tv_status_sos6, "field 'tv_status_sos6'");
    // Count labels paired with the name labels above, in the same order, so each status shows a
    // name and a number.
    view = finder.findRequiredView(source, R.id.tv_status_sos1_num, "field 'tv_status_sos1_num'");
    target.tv_status_sos1_num = finder.castView(view, R.id.tv_status_sos1_num, "field 'tv_status_sos1_num'");
    view = finder.findRequiredView(source, R.id.tv_status_sos2_num, "field 'tv_status_sos2_num'");
    target.tv_status_sos2_num = finder.castView(view, R.id.tv_status_sos2_num, "field 'tv_status_sos2_num'");
    view = finder.findRequiredView(source, R.id.tv_status_sos3_num, "field 'tv_status_sos3_num'");
    target.tv_status_sos3_num = finder.castView(view, R.id.tv_status_sos3_num, "field 'tv_status_sos3_num'");
    view = finder.findRequiredView(source, R.id.tv_status_sos4_num, "field 'tv_status_sos4_num'");
    target.tv_status_sos4_num = finder.castView(view, R.id.tv_status_sos4_num, "field 'tv_status_sos4_num'");
    view = finder.findRequiredView(source, R.id.tv_status_sos4_5_num, "field 'tv_status_sos4_5_num'");
    target.tv_status_sos4_5_num = finder.castView(view, R.id.tv_status_sos4_5_num, "field 'tv_status_sos4_5_num'");
    view = finder.findRequiredView(source, R.id.tv_status_sos5_num, "field 'tv_status_sos5_num'");
    target.tv_status_sos5_num = finder.castView(view, R.id.tv_status_sos5_num, "field 'tv_status_sos5_num'");
    view = finder.findRequiredView(source, R.id.tv_status_sos6_num, "field 'tv_status_sos6_num'");
    target.tv_status_sos6_num = finder.castView(view, R.id.tv_status_sos6_num, "field 'tv_status_sos6_num'");
    // Holds the sum of several status counts, which the fragment works out when the order-status
    // reply arrives.
    view = finder.findRequiredView(source, R.id.tv_in_carnum, "field 'tv_in_carnum'");
    target.tv_in_carnum = finder.castView(view, R.id.tv_in_carnum, "field 'tv_in_carnum'");
    // Four daily figures that are filled in from the business-data reply.
    view = finder.findRequiredView(source, R.id.tv_yingye_rmb, "field 'tv_yingye_rmb'");
    target.tv_yingye_rmb = finder.castView(view, R.id.tv_yingye_rmb, "field 'tv_yingye_rmb'");
    view = finder.findRequiredView(source, R.id.tv_today_rmb, "field 'tv_today_rmb'");
    target.tv_today_rmb = finder.castView(view, R.id.tv_today_rmb, "field 'tv_today_rmb'");
    view = finder.findRequiredView(source, R.id.tv_today_cars_in, "field 'tv_today_cars_in'");
    target.tv_today_cars_in = finder.castView(view, R.id.tv_today_cars_in, "field 'tv_today_cars_in'");
    view = finder.findRequiredView(source, R.id.tv_today_cars_out, "field 'tv_today_cars_out'");
    target.tv_today_cars_out = finder.castView(view, R.id.tv_today_cars_out, "field 'tv_today_cars_out'");
    // The banner view, which the fragment shows or hides depending on whether any ads came back.
    view = finder.findRequiredView(source, R.id.tv_banner, "field 'tvBanner'");
    target.tvBanner = finder.castView(view, R.id.tv_banner, "field 'tvBanner'");
    // DebouncingOnClickListener drops further clicks until the main thread handles the first one,
    // so a quick double tap reaches onClick only once. Click views are only looked up, not stored
    // in fields.
    view = finder.findRequiredView(source, R.id.ll_order_appointment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each order-status row gets its own listener instance, but they all call the same target
    // method.
    view = finder.findRequiredView(source, R.id.ll_order_sos2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_sos3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_sos4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_sos4_5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_sos5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_sos6, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The rows for today's entries and exits go through the same shared onClick as the status
    // rows.
    view = finder.findRequiredView(source, R.id.ll_today_in, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_today_out, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // rl_business_data is bound like the rest, so its view must exist; onClick opens the business
    // data screen for it.
    view = finder.findRequiredView(source, R.id.rl_business_data, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Like the other rows, this id must also appear in the @OnClick list on the fragment, or
    // onClick will ignore the click.
    view = finder.findRequiredView(source, R.id.ll_today_business_in, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The settings icon is the last click target. If this lookup fails, the lookups above have
    // already run.
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the stored fields are set back to null, which lets the old views be garbage collected
   * once the fragment's view is destroyed. Listeners stay attached to views that are no longer
   * referenced.
   */
  @Override
  public void unbind(T target) {
    target.xRefreshView = null;
    target.tv_status_sos1 = null;
    target.tv_status_sos2 = null;
    target.tv_status_sos3 = null;
    target.tv_status_sos4 = null;
    target.tv_status_sos4_5 = null;
    target.tv_status_sos5 = null;
    target.tv_status_sos6 = null;
    target.tv_status_sos1_num = null;
    target.tv_status_sos2_num = null;
    target.tv_status_sos3_num = null;
    target.tv_status_sos4_num = null;
    target.tv_status_sos4_5_num = null;
    target.tv_status_sos5_num = null;
    target.tv_status_sos6_num = null;
    target.tv_in_carnum = null;
    target.tv_yingye_rmb = null;
    target.tv_today_rmb = null;
    target.tv_today_cars_in = null;
    target.tv_today_cars_out = null;
    // After this, any fragment code that touches these fields before the next bind will hit a
    // NullPointerException.
    target.tvBanner = null;
  }
}
