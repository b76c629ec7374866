/*
 * Wires the views of MainActivity's layout into its fields and its click handling. bind looks up
 * each required view in the source by id, casts it to the field's type and stores it on the
 * target. It also attaches a debouncing listener to the four tab layouts, and each listener
 * forwards the tap to target.onClick. unbind later nulls the nine view fields, while the listeners
 * stay on the views.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class MainActivity$$ViewBinder<T extends com.taldetor.carej.ui.boss.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // absent, so binding stops at any id the layout lacks. The description names both the field
    // and the method because this one view serves as both.
    view = finder.findRequiredView(source, R.id.llayout_home, "field 'llayoutHome' and method 'onClick'");
    target.llayoutHome = finder.castView(view, R.id.llayout_home, "field 'llayoutHome'");
    // DebouncingOnClickListener drops a tap that follows another too closely, so a fast double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // castView uses the same id and description to report a view whose type does not match the
    // field.
    target.txtHome = finder.castView(finder.findRequiredView(source, R.id.txt_home, "field 'txtHome'"), R.id.txt_home, "field 'txtHome'");
    target.txtCustom = finder.castView(finder.findRequiredView(source, R.id.txt_custom, "field 'txtCustom'"), R.id.txt_custom, "field 'txtCustom'");
    target.txtStatics = finder.castView(finder.findRequiredView(source, R.id.txt_statics, "field 'txtStatics'"), R.id.txt_statics, "field 'txtStatics'");
    target.txtBase = finder.castView(finder.findRequiredView(source, R.id.txt_base, "field 'txtBase'"), R.id.txt_base, "field 'txtBase'");
    target.ivHome = finder.castView(finder.findRequiredView(source, R.id.iv_home, "field 'ivHome'"), R.id.iv_home, "field 'ivHome'");
    target.ivCustom = finder.castView(finder.findRequiredView(source, R.id.iv_custom, "field 'ivCustom'"), R.id.iv_custom, "field 'ivCustom'");
    target.ivStatics = finder.castView(finder.findRequiredView(source, R.id.iv_statics, "field 'ivStatics'"), R.id.iv_statics, "field 'ivStatics'");
    target.ivBase = finder.castView(finder.findRequiredView(source, R.id.iv_base, "field 'ivBase'"), R.id.iv_base, "field 'ivBase'");
    // The other three tab layouts are only click sources, not fields, so each view is looked up
    // but not stored.
    view = finder.findRequiredView(source, R.id.llayout_custom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.llayout_statics, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.llayout_base, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared: the activity stops referring to the views, and the listeners
    // attached in bind remain on them.
    target.llayoutHome = null;
    target.txtHome = null;
    target.txtCustom = null;
    target.txtStatics = null;
    target.txtBase = null;
    target.ivHome = null;
    target.ivCustom = null;
    target.ivStatics = null;
    target.ivBase = null;
  }
}
