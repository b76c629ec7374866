/*
 * Connects the part edit screen's layout to its activity. bind looks up seven required views in
 * source by id, casts them to each field's type and stores them on the target. It then gives four
 * views, the other-price text, the more button, the category row and the save button, click
 * listeners that all forward to the one target.onClick. bind has to run before the activity reads
 * any of those fields. unbind only nulls the seven fields and leaves the listeners attached to
 * their views.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class PartsEditActivity$$ViewBinder<T extends PartsEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string names the field, so a missing id or a view of the wrong type is
    // reported against that field.
    target.pickerView = finder.castView((View) finder.findRequiredView(source, R.id.it_picker_view, "field 'pickerView'"), R.id.it_picker_view, "field 'pickerView'");
    target.tv_classify = finder.castView((View) finder.findRequiredView(source, R.id.tv_classify, "field 'tv_classify'"), R.id.tv_classify, "field 'tv_classify'");
    target.cet_map_number = finder.castView((View) finder.findRequiredView(source, R.id.cet_map_number, "field 'cet_map_number'"), R.id.cet_map_number, "field 'cet_map_number'");
    target.cet_name = finder.castView((View) finder.findRequiredView(source, R.id.cet_name, "field 'cet_name'"), R.id.cet_name, "field 'cet_name'");
    target.cet_remark = finder.castView((View) finder.findRequiredView(source, R.id.cet_remark, "field 'cet_remark'"), R.id.cet_remark, "field 'cet_remark'");
    target.cet_price = finder.castView((View) finder.findRequiredView(source, R.id.cet_price, "field 'cet_price'"), R.id.cet_price, "field 'cet_price'");
    target.cet_number = finder.castView((View) finder.findRequiredView(source, R.id.cet_number, "field 'cet_number'"), R.id.cet_number, "field 'cet_number'");
    // The same local is reused for each clickable view, because none of them is stored on the
    // target.
    View view;
    view = finder.findRequiredView(source, R.id.tv_other_price, "method 'onClick'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, which keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_classify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields assigned in bind are cleared here, which drops the activity's references to
   * those views.
   */
  @Override
  public void unbind(T target) {
    target.pickerView = null;
    target.tv_classify = null;
    target.cet_map_number = null;
    target.cet_name = null;
    target.cet_remark = null;
    target.cet_price = null;
    target.cet_number = null;
  }
}
