/*
 * Binds the batch shelf screen's views. bind stores the warehouse label, the sign field and three
 * pairs of segment start/end fields on the target, then routes clicks on the create button and the
 * warehouse row to its onClick. unbind clears all eight fields.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class GoodsShelvesCreateActivity$$ViewBinder<T extends GoodsShelvesCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the given description if the id is absent from the layout,
    // so a layout that lacks one of these views fails when the screen is bound.
    view = finder.findRequiredView(source, R.id.tv_warehouse_name, "field 'tv_warehouse_name'");
    target.tv_warehouse_name = finder.castView(view, R.id.tv_warehouse_name, "field 'tv_warehouse_name'");
    // castView converts each view to the field's declared type, ClearableEditText for the sign and
    // all six segment fields.
    view = finder.findRequiredView(source, R.id.cet_sign, "field 'cet_sign'");
    target.cet_sign = finder.castView(view, R.id.cet_sign, "field 'cet_sign'");
    view = finder.findRequiredView(source, R.id.cet_segment_1_start, "field 'cet_segment_1_start'");
    target.cet_segment_1_start = finder.castView(view, R.id.cet_segment_1_start, "field 'cet_segment_1_start'");
    view = finder.findRequiredView(source, R.id.cet_segment_1_end, "field 'cet_segment_1_end'");
    target.cet_segment_1_end = finder.castView(view, R.id.cet_segment_1_end, "field 'cet_segment_1_end'");
    view = finder.findRequiredView(source, R.id.cet_segment_2_start, "field 'cet_segment_2_start'");
    target.cet_segment_2_start = finder.castView(view, R.id.cet_segment_2_start, "field 'cet_segment_2_start'");
    view = finder.findRequiredView(source, R.id.cet_segment_2_end, "field 'cet_segment_2_end'");
    target.cet_segment_2_end = finder.castView(view, R.id.cet_segment_2_end, "field 'cet_segment_2_end'");
    view = finder.findRequiredView(source, R.id.cet_segment_3_start, "field 'cet_segment_3_start'");
    target.cet_segment_3_start = finder.castView(view, R.id.cet_segment_3_start, "field 'cet_segment_3_start'");
    view = finder.findRequiredView(source, R.id.cet_segment_3_end, "field 'cet_segment_3_end'");
    target.cet_segment_3_end = finder.castView(view, R.id.cet_segment_3_end, "field 'cet_segment_3_end'");
    view = finder.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    // Both ids share the target's one onClick, which switches on the view id; debouncing drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chose_warehouse, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Every bound field is set back to null; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_warehouse_name = null;
    target.cet_sign = null;
    target.cet_segment_1_start = null;
    target.cet_segment_1_end = null;
    target.cet_segment_2_start = null;
    target.cet_segment_2_end = null;
    target.cet_segment_3_start = null;
    target.cet_segment_3_end = null;
  }
}
