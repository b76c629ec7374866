/*
 * Connects PartsDetailActivity's view fields and click handling to an inflated layout. bind finds
 * each listed id under source through the Finder, casts it to the field's type and stores it on
 * target. It wraps five clickable views, four with fields and ll_photo without one, in debouncing
 * listeners that all forward to target.onClick, which tells them apart by view id. unbind drops
 * the field references afterwards. bind has to run before the activity touches any of these
 * fields, and every id must exist in the layout in use.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

/**
 * Typed on T so one binder also serves subclasses of PartsDetailActivity; it writes
 * package-private fields, so it has to stay in the activity's package.
 */
public class PartsDetailActivity$$ViewBinder<T extends PartsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws with the description string when the id is absent, and castView does
    // the same when the view has the wrong type, so a layout mismatch fails at bind time instead
    // of leaving a null field.
    target.ll_parts_info = finder.castView(finder.findRequiredView(source, R.id.ll_parts_info, "field 'll_parts_info'"), R.id.ll_parts_info, "field 'll_parts_info'");
    View view;
    // One lookup serves both the field and the listener, so the description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.tv_show_hide, "field 'tv_show_hide' and method 'onClick'");
    target.tv_show_hide = finder.castView(view, R.id.tv_show_hide, "field 'tv_show_hide'");
    // DebouncingOnClickListener drops further clicks until its reset is posted to the main thread,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining display fields are bound the same required way, so every one of these ids must
    // exist in the layout.
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_parts_info = finder.castView(finder.findRequiredView(source, R.id.tv_parts_info, "field 'tv_parts_info'"), R.id.tv_parts_info, "field 'tv_parts_info'");
    target.tv_stock_num = finder.castView(finder.findRequiredView(source, R.id.tv_stock_num, "field 'tv_stock_num'"), R.id.tv_stock_num, "field 'tv_stock_num'");
    target.tv_sale_price = finder.castView(finder.findRequiredView(source, R.id.tv_sale_price, "field 'tv_sale_price'"), R.id.tv_sale_price, "field 'tv_sale_price'");
    target.tv_category = finder.castView(finder.findRequiredView(source, R.id.tv_category, "field 'tv_category'"), R.id.tv_category, "field 'tv_category'");
    target.tv_car_models = finder.castView(finder.findRequiredView(source, R.id.tv_car_models, "field 'tv_car_models'"), R.id.tv_car_models, "field 'tv_car_models'");
    target.tv_bar_code = finder.castView(finder.findRequiredView(source, R.id.tv_bar_code, "field 'tv_bar_code'"), R.id.tv_bar_code, "field 'tv_bar_code'");
    target.tv_specs = finder.castView(finder.findRequiredView(source, R.id.tv_specs, "field 'tv_specs'"), R.id.tv_specs, "field 'tv_specs'");
    target.tv_brand = finder.castView(finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'"), R.id.tv_brand, "field 'tv_brand'");
    target.tv_chandi = finder.castView(finder.findRequiredView(source, R.id.tv_chandi, "field 'tv_chandi'"), R.id.tv_chandi, "field 'tv_chandi'");
    target.tv_unit_name = finder.castView(finder.findRequiredView(source, R.id.tv_unit_name, "field 'tv_unit_name'"), R.id.tv_unit_name, "field 'tv_unit_name'");
    target.tv_stock_num_info = finder.castView(finder.findRequiredView(source, R.id.tv_stock_num_info, "field 'tv_stock_num_info'"), R.id.tv_stock_num_info, "field 'tv_stock_num_info'");
    target.tv_create_time = finder.castView(finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'"), R.id.tv_create_time, "field 'tv_create_time'");
    target.iv_parts = finder.castView(finder.findRequiredView(source, R.id.iv_parts, "field 'iv_parts'"), R.id.iv_parts, "field 'iv_parts'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'll_edit' and method 'onClick'");
    target.ll_edit = finder.castView(view, R.id.ll_edit, "field 'll_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_print, "field 'll_print' and method 'onClick'");
    target.ll_print = finder.castView(view, R.id.ll_print, "field 'll_print'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onClick'");
    target.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ll_photo only gets a listener; the activity has no field for it, so nothing is stored here.
    view = finder.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each field stored by bind so the activity no longer holds the views; ll_photo is
    // absent because bind never stored it.
    target.ll_parts_info = null;
    target.tv_show_hide = null;
    target.tv_name = null;
    target.tv_parts_info = null;
    target.tv_stock_num = null;
    target.tv_sale_price = null;
    target.tv_category = null;
    target.tv_car_models = null;
    target.tv_bar_code = null;
    target.tv_specs = null;
    target.tv_brand = null;
    target.tv_chandi = null;
    target.tv_unit_name = null;
    target.tv_stock_num_info = null;
    target.tv_create_time = null;
    target.iv_parts = null;
    target.ll_edit = null;
    target.ll_print = null;
    target.ll_price = null;
  }
}
