/*
 * Binds the out-call order form's views into the activity's fields and routes its clickable views
 * to the activity's single onClick handler. bind looks up each view by id in source through
 * finder, casts it to the field's declared type and assigns it. Views that also take clicks reuse
 * that same lookup to attach a listener. unbind clears the view fields again.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.SlideSwitch;

/**
 * T is bounded by OutReceiveCarAddActivity so bind can write the activity's package-private view
 * fields directly and call its onClick.
 */
public class OutReceiveCarAddActivity$$ViewBinder<T extends OutReceiveCarAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // missing view shows up at bind time and not later as a null field.
    view = finder.findRequiredView(source, R.id.cet_car_number, "field 'cet_car_number'");
    target.cet_car_number = finder.castView(view, R.id.cet_car_number, "field 'cet_car_number'");
    view = finder.findRequiredView(source, R.id.cet_car_vim, "field 'cet_car_vim'");
    target.cet_car_vim = finder.castView(view, R.id.cet_car_vim, "field 'cet_car_vim'");
    // One lookup serves both the field and the click listener, which is why the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_jt_type, "field 'tv_jt_type' and method 'onClick'");
    target.tv_jt_type = finder.castView(view, R.id.tv_jt_type, "field 'tv_jt_type'");
    // The debouncing listener drops a second click arriving before the first has been handled, so
    // a double tap cannot open two dialogs or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.slide_sanbao, "field 'slide_sanbao'");
    target.slide_sanbao = finder.castView(view, R.id.slide_sanbao, "field 'slide_sanbao'");
    view = finder.findRequiredView(source, R.id.tv_out_time, "field 'tv_out_time' and method 'onClick'");
    target.tv_out_time = finder.castView(view, R.id.tv_out_time, "field 'tv_out_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out_staffname, "field 'tv_out_staffname' and method 'onClick'");
    target.tv_out_staffname = finder.castView(view, R.id.tv_out_staffname, "field 'tv_out_staffname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cet_out_staffnum, "field 'cet_out_staffnum'");
    target.cet_out_staffnum = finder.castView(view, R.id.cet_out_staffnum, "field 'cet_out_staffnum'");
    view = finder.findRequiredView(source, R.id.cet_out_address, "field 'cet_out_address'");
    target.cet_out_address = finder.castView(view, R.id.cet_out_address, "field 'cet_out_address'");
    view = finder.findRequiredView(source, R.id.cet_out_remark, "field 'cet_out_remark'");
    target.cet_out_remark = finder.castView(view, R.id.cet_out_remark, "field 'cet_out_remark'");
    view = finder.findRequiredView(source, R.id.cet_name, "field 'cet_name'");
    target.cet_name = finder.castView(view, R.id.cet_name, "field 'cet_name'");
    view = finder.findRequiredView(source, R.id.cet_mobile, "field 'cet_mobile'");
    target.cet_mobile = finder.castView(view, R.id.cet_mobile, "field 'cet_mobile'");
    // The history link and the submit button have no field in the activity, so only a listener is
    // attached and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_outorder_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the click listeners stay on the views, which are
    // dropped along with the layout.
    target.cet_car_number = null;
    target.cet_car_vim = null;
    target.tv_jt_type = null;
    target.slide_sanbao = null;
    target.tv_out_time = null;
    target.tv_out_staffname = null;
    target.cet_out_staffnum = null;
    target.cet_out_address = null;
    target.cet_out_remark = null;
    target.cet_name = null;
    target.cet_mobile = null;
  }
}
