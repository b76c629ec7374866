/*
 * Binds the cart screen's views to the activity's fields and sends taps on the edit toggle and the
 * order button to the activity's single onClick handler. unbind nulls the same four fields so the
 * activity no longer holds its views.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class SWCartActivity$$ViewBinder<T extends SWCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, so tv_edit and its handler always
    // refer to the same view.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    // The debouncing listener drops a second tap that arrives too soon after the first, so the
    // edit toggle is not flipped twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_all_check = finder.castView(finder.findRequiredView(source, R.id.tv_all_check, "field 'tv_all_check'"), R.id.tv_all_check, "field 'tv_all_check'");
    target.xRefreshView = finder.castView(finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    // The order button gets only a listener and no field, so the activity can reach it only
    // through the View passed to onClick.
    view = finder.findRequiredView(source, R.id.btn_press_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.tv_edit = null;
    target.tv_all_check = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
