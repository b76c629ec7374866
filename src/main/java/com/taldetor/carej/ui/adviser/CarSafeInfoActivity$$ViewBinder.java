/*
 * Wires the activity's views for ButterKnife. bind looks up each required view in the source and
 * stores three of them in the activity's fields. It routes clicks on all four views to the
 * activity's single onClick through debouncing listeners, which ignore rapid repeat clicks. unbind
 * clears the stored fields.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CarSafeInfoActivity$$ViewBinder<T extends CarSafeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, so a missing view produces a readable
    // error naming what was expected.
    view = finder.findRequiredView(source, 2131297349, "field 'tv_chose_safe_company' and method 'onClick'");
    target.tv_chose_safe_company = finder.castView(view, 2131297349, "field 'tv_chose_safe_company'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131297350, "field 'tv_chose_safe_end' and method 'onClick'");
    target.tv_chose_safe_end = finder.castView(view, 2131297350, "field 'tv_chose_safe_end'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131297355, "field 'tv_chose_year_check_end' and method 'onClick'");
    target.tv_chose_year_check_end = finder.castView(view, 2131297355, "field 'tv_chose_year_check_end'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is only clicked, never stored, so no field is assigned for it.
    view = finder.findRequiredView(source, 2131296363, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three stored fields need clearing; the view found last has no field.
    target.tv_chose_safe_company = null;
    target.tv_chose_safe_end = null;
    target.tv_chose_year_check_end = null;
  }
}
