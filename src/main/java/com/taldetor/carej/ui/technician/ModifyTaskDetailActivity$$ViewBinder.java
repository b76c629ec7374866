/*
 * Connects ModifyTaskDetailActivity to its inflated layout. bind looks up each view by resource id
 * from source and stores six of them in the activity's fields. It attaches debounced click
 * listeners to eight views, and every one forwards to the activity's single onClick, which
 * switches on the view id. unbind clears the same six fields, so the activity can use them only
 * between bind and unbind.
 */
package com.taldetor.carej.ui.technician;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class ModifyTaskDetailActivity$$ViewBinder<T extends ModifyTaskDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method for that error. iv_more is both stored and clickable, so the one
    // found view is used for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a quick double tap reaches onClick only once instead of opening the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only read or written by the activity, so they are found and cast without
    // listeners. castView checks the view against the field's type and fails with the given
    // description if they differ.
    target.iv_car = finder.castView(finder.findRequiredView(source, R.id.iv_car, "field 'iv_car'"), R.id.iv_car, "field 'iv_car'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_remark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'"), R.id.tv_remark, "field 'tv_remark'");
    target.cet_remark = finder.castView(finder.findRequiredView(source, R.id.cet_remark, "field 'cet_remark'"), R.id.cet_remark, "field 'cet_remark'");
    target.tv_has_pics = finder.castView(finder.findRequiredView(source, R.id.tv_has_pics, "field 'tv_has_pics'"), R.id.tv_has_pics, "field 'tv_has_pics'");
    // The remaining views get listeners only and no field. The local view is reused for each
    // lookup because nothing else keeps the reference.
    view = finder.findRequiredView(source, R.id.tv_change_technician, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_receive_materiel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_receive_materiel_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_picture, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the six fields set in bind. The click listeners stay attached to the views
    // themselves.
    target.iv_more = null;
    target.iv_car = null;
    target.tv_name = null;
    target.tv_remark = null;
    target.cet_remark = null;
    target.tv_has_pics = null;
  }
}
