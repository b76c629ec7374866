/*
 * Connects a WarehouseAddActivity to its layout. bind looks up the name and remark fields, the
 * enable switch and the type label by id, and stores them in the target. It routes taps on the
 * save button and the type row to the target's onClick through debounced listeners. unbind nulls
 * the four view fields and leaves those listeners attached.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class WarehouseAddActivity$$ViewBinder<T extends WarehouseAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_name, "field 'cet_name'");
    target.cet_name = finder.castView(view, R.id.cet_name, "field 'cet_name'");
    view = finder.findRequiredView(source, R.id.cet_remark, "field 'cet_remark'");
    target.cet_remark = finder.castView(view, R.id.cet_remark, "field 'cet_remark'");
    view = finder.findRequiredView(source, R.id.slide_enable, "field 'slide_enable'");
    target.slide_enable = finder.castView(view, R.id.slide_enable, "field 'slide_enable'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'");
    target.tv_type_name = finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
    // DebouncingOnClickListener ignores a repeat tap that arrives before the first one has been
    // handled. Because of this, a quick double tap reaches onClick only once.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chose_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cet_name = null;
    target.cet_remark = null;
    target.slide_enable = null;
    target.tv_type_name = null;
  }
}
