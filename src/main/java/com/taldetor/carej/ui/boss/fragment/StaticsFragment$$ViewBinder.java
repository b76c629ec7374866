/*
 * Connects StaticsFragment's layout to its code. bind stores rl_zichan_gaikuang in the
 * rlZichanGaikuang field and gives that row and seven others a DebouncingOnClickListener that
 * calls target.onClick with the tapped view. Each lookup goes through finder.findRequiredView, so
 * all eight ids must be present in the inflated layout; the string argument describes the binding
 * in the error raised when one is missing. unbind clears the one stored field, and the click
 * listeners stay on the views.
 */
package com.taldetor.carej.ui.boss.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class StaticsFragment$$ViewBinder<T extends StaticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only this row is kept in a field, because StaticsFragment changes its visibility; the other
    // rows need only a click handler.
    view = finder.findRequiredView(source, R.id.rl_zichan_gaikuang, "field 'rlZichanGaikuang' and method 'onClick'");
    target.rlZichanGaikuang = finder.castView(view, R.id.rl_zichan_gaikuang, "field 'rlZichanGaikuang'");
    // After each click, the debouncing listener ignores further clicks until the main thread runs
    // the re-enable step it posts, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining rows all share target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_modify_statics, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_custom_receive, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_reimbursement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_stock_reprot_form, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_lipei_yingshou, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_need_pay_rmb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gongzi_tc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field assigned in bind needs clearing.
    target.rlZichanGaikuang = null;
  }
}
