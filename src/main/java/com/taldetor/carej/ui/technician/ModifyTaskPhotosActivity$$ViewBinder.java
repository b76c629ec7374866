/*
 * Connects the photo screen's views to a ModifyTaskPhotosActivity. bind looks up the list and two
 * buttons by id and stores them in the target's fields. It sends clicks on both buttons to the
 * target's single onClick through ButterKnife's debouncing listener, which drops rapid repeat
 * clicks. findRequiredView fails when a view is missing from the layout.
 */
package com.taldetor.carej.ui.technician;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class ModifyTaskPhotosActivity$$ViewBinder<T extends ModifyTaskPhotosActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.tv_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind only clears the three fields; the click listeners stay attached to the views.
    target.rvList = null;
    target.btnSave = null;
    target.btnSubmit = null;
  }
}
