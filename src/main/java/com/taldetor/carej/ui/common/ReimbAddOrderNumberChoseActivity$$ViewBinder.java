/*
 * Attaches ReimbAddOrderNumberChoseActivity's list and its four date-range buttons to the inflated
 * layout. bind finds each required view by id in source, casts it into the matching target field
 * and, for each button, routes clicks to the single onClick method. The finder reports a missing
 * view using the quoted field description. Clicks go through a listener that drops rapid repeat
 * clicks. unbind nulls all five fields but leaves the listeners on the views.
 */
package com.taldetor.carej.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class ReimbAddOrderNumberChoseActivity$$ViewBinder<T extends com.taldetor.carej.ui.common.ReimbAddOrderNumberChoseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // Each button view is both stored in a field and given a click listener, so one lookup serves
    // both; onClick tells the four apart by view id.
    view = finder.findRequiredView(source, R.id.btn_today, "field 'btnToday' and method 'onClick'");
    target.btnToday = finder.castView(view, R.id.btn_today, "field 'btnToday'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yesterday, "field 'btnYesterday' and method 'onClick'");
    target.btnYesterday = finder.castView(view, R.id.btn_yesterday, "field 'btnYesterday'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_thisweek, "field 'btnThisweek' and method 'onClick'");
    target.btnThisweek = finder.castView(view, R.id.btn_thisweek, "field 'btnThisweek'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_appointdays, "field 'btnAppointdays' and method 'onClick'");
    target.btnAppointdays = finder.castView(view, R.id.btn_appointdays, "field 'btnAppointdays'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rvList = null;
    target.btnToday = null;
    target.btnYesterday = null;
    target.btnThisweek = null;
    target.btnAppointdays = null;
  }
}
