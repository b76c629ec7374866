/*
 * Binds the new-item form's views from a layout source. bind stores the type label, the total
 * label and five editable fields on the target. It sends taps on the type label and the save
 * button to the target's onClick. unbind nulls the seven stored fields afterward.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class CarNewModifyItemActivity$$ViewBinder<T extends CarNewModifyItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The type label is both stored and clickable, so it gets a field and a listener.
    view = finder.findRequiredView(source, R.id.tv_chose_item_type, "field 'tv_chose_item_type' and method 'onClick'");
    target.tv_chose_item_type = (TextView) finder.castView(view, R.id.tv_chose_item_type, "field 'tv_chose_item_type'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.cet_name, "field 'cet_name'");
    target.cet_name = (ClearableEditText) finder.castView(view, R.id.cet_name, "field 'cet_name'");
    view = finder.findRequiredView(source, R.id.cet_unit_coast, "field 'cet_unit_coast'");
    target.cet_unit_coast = (ClearableEditText) finder.castView(view, R.id.cet_unit_coast, "field 'cet_unit_coast'");
    view = finder.findRequiredView(source, R.id.cet_task_time, "field 'cet_task_time'");
    target.cet_task_time = (ClearableEditText) finder.castView(view, R.id.cet_task_time, "field 'cet_task_time'");
    view = finder.findRequiredView(source, R.id.cet_unit_price, "field 'cet_unit_price'");
    target.cet_unit_price = (ClearableEditText) finder.castView(view, R.id.cet_unit_price, "field 'cet_unit_price'");
    view = finder.findRequiredView(source, R.id.cet_remark, "field 'cet_remark'");
    target.cet_remark = (ClearableEditText) finder.castView(view, R.id.cet_remark, "field 'cet_remark'");
    // The save button gets only a listener and is never stored.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners on the type label and the save button are not removed here, only the field
    // references.
    target.tv_chose_item_type = null;
    target.tv_price = null;
    target.cet_name = null;
    target.cet_unit_coast = null;
    target.cet_task_time = null;
    target.cet_unit_price = null;
    target.cet_remark = null;
  }
}
