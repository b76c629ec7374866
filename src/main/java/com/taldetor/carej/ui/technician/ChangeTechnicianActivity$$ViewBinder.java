/*
 * Binds ChangeTechnicianActivity's group list, technician list and keyword field to views found by
 * id, and routes clicks on the confirm and search views to the activity's onClick. Only the three
 * fields are cleared on unbind; the click listeners stay on their views.
 */
package com.taldetor.carej.ui.technician;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class ChangeTechnicianActivity$$ViewBinder<T extends ChangeTechnicianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_tech_group, "field 'rv_tech_group'");
    target.rv_tech_group = finder.castView(view, R.id.rv_tech_group, "field 'rv_tech_group'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
    target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
    view = finder.findRequiredView(source, R.id.btn_confirm_change, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Both views share one onClick method, and the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rv_tech_group = null;
    target.rvList = null;
    target.cet_keyword = null;
  }
}
