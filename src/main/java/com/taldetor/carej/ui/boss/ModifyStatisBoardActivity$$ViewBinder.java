/*
 * Connects ModifyStatisBoardActivity's widget fields to its layout and detaches them again. bind
 * looks up each of nine views by id in source, casts it to the field's type and stores it on
 * target. The five range buttons also get a click listener that forwards to target.onClick, while
 * the four text views are only assigned. unbind nulls the same nine fields, so any use of them
 * must fall between the two calls.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class ModifyStatisBoardActivity$$ViewBinder<T extends ModifyStatisBoardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id makes the finder throw, and the description string names
   * the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is reused for every lookup, so each button's listener must be attached before view is
    // reassigned to the next id.
    view = finder.findRequiredView(source, R.id.btn_today, "field 'btn_today' and method 'onClick'");
    target.btn_today = finder.castView(view, R.id.btn_today, "field 'btn_today'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one quick double tap cannot start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yesterday, "field 'btn_yesterday' and method 'onClick'");
    target.btn_yesterday = finder.castView(view, R.id.btn_yesterday, "field 'btn_yesterday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_week, "field 'btn_week' and method 'onClick'");
    target.btn_week = finder.castView(view, R.id.btn_week, "field 'btn_week'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_month, "field 'btn_month' and method 'onClick'");
    target.btn_month = finder.castView(view, R.id.btn_month, "field 'btn_month'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_appointdays, "field 'btn_appointdays' and method 'onClick'");
    target.btn_appointdays = finder.castView(view, R.id.btn_appointdays, "field 'btn_appointdays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four are display-only views, so they get the field assignment and no listener.
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tv_rmb'");
    target.tv_rmb = finder.castView(view, R.id.tv_rmb, "field 'tv_rmb'");
    view = finder.findRequiredView(source, R.id.tv_in_carnum, "field 'tv_in_carnum'");
    target.tv_in_carnum = finder.castView(view, R.id.tv_in_carnum, "field 'tv_in_carnum'");
    view = finder.findRequiredView(source, R.id.tv_new_customnum, "field 'tv_new_customnum'");
    target.tv_new_customnum = finder.castView(view, R.id.tv_new_customnum, "field 'tv_new_customnum'");
    view = finder.findRequiredView(source, R.id.tv_out_carnum, "field 'tv_out_carnum'");
    target.tv_out_carnum = finder.castView(view, R.id.tv_out_carnum, "field 'tv_out_carnum'");
  }

  /**
   * Clears exactly the fields bind set; the listeners attached in bind are not removed from the
   * views here.
   */
  @Override public void unbind(T target) {
    target.btn_today = null;
    target.btn_yesterday = null;
    target.btn_week = null;
    target.btn_month = null;
    target.btn_appointdays = null;
    target.tv_rmb = null;
    target.tv_in_carnum = null;
    target.tv_new_customnum = null;
    target.tv_out_carnum = null;
  }
}
