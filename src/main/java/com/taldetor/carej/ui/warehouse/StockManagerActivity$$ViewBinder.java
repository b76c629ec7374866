/*
 * Connects the stock activity's views to its fields and click handling through the ButterKnife
 * library. bind looks up each required view in the source by id and casts it into the matching
 * field of the target. For four ids it attaches a debounced listener that forwards to the target's
 * single onClick. unbind clears those field references, so it belongs after bind, and the fields
 * stay null until the next bind.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class StockManagerActivity$$ViewBinder<T extends StockManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the given description when
    // the id is absent from the layout, so every listed view must exist in the inflated layout.
    View view;
    view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
    target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
    view = finder.findRequiredView(source, R.id.tv_pinzhong_num, "field 'tv_pinzhong_num'");
    target.tv_pinzhong_num = finder.castView(view, R.id.tv_pinzhong_num, "field 'tv_pinzhong_num'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num'");
    target.tv_total_num = finder.castView(view, R.id.tv_total_num, "field 'tv_total_num'");
    view = finder.findRequiredView(source, R.id.tv_total_rmb, "field 'tv_total_rmb'");
    target.tv_total_rmb = finder.castView(view, R.id.tv_total_rmb, "field 'tv_total_rmb'");
    view = finder.findRequiredView(source, R.id.cb_zero_stock, "field 'cbZeroStock'");
    target.cbZeroStock = finder.castView(view, R.id.cb_zero_stock, "field 'cbZeroStock'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    // The listener is set on the found view before view is reassigned below. The debouncing base
    // class drops clicks that arrive in quick succession, and every wired id goes to the same
    // onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_statics, "field 'llStatics'");
    target.llStatics = finder.castView(view, R.id.ll_statics, "field 'llStatics'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // The search icon and the filter text only get a click handler and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shaixuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the ten field references are nulled; the click listeners stay attached to the views
    // themselves.
    target.cet_keyword = null;
    target.tv_pinzhong_num = null;
    target.tv_total_num = null;
    target.tv_total_rmb = null;
    target.cbZeroStock = null;
    target.iv_add = null;
    target.iv_more = null;
    target.llStatics = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
