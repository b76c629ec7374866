/*
 * Wires CustomReceiveRmbSearchActivity to its layout. Each required view is found by id and then
 * cast into a field, given a debounced listener that calls the activity's onClick, or both. The
 * time and car-number labels are both fields and click targets. The search and receive buttons
 * only forward clicks, and the totals labels, the list and the refresh container are fields only.
 * unbind nulls the six fields and leaves the listeners in place.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class CustomReceiveRmbSearchActivity$$ViewBinder<T extends CustomReceiveRmbSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // The description names both the field and the method, so the error for a missing view points
    // at both uses.
    view = finder.findRequiredView(source, R.id.tv_chose_time, "field 'tvChoseTime' and method 'onClick'");
    target.tvChoseTime = finder.castView(view, R.id.tv_chose_time, "field 'tvChoseTime'");
    // The listener goes on the same view that was just cast, so a tap on the time label reaches
    // onClick with that label's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chose_carnumber, "field 'tvChoseCarnumber' and method 'onClick'");
    target.tvChoseCarnumber = finder.castView(view, R.id.tv_chose_carnumber, "field 'tvChoseCarnumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_total_rmb, "field 'tvTotalRmb'");
    target.tvTotalRmb = finder.castView(view, R.id.tv_total_rmb, "field 'tvTotalRmb'");
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This button has no field, so only its click is wired and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_receive_rmb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override 
  public void unbind(T target) {
    // Six fields are cleared; the two views that only take clicks were never stored.
    target.xRefreshView = null;
    target.rvList = null;
    target.tvChoseTime = null;
    target.tvChoseCarnumber = null;
    target.tvTotalNum = null;
    target.tvTotalRmb = null;
  }
}
