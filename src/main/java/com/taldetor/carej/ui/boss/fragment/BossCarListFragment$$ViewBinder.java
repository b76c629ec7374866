/*
 * ButterKnife binder for BossCarListFragment. bind finds five required views in source, casts each
 * to its field type and stores it on the fragment. It then wires the search icon to the fragment's
 * onClick through a debouncing listener. unbind nulls the five fields.
 */
package com.taldetor.carej.ui.boss.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class BossCarListFragment$$ViewBinder<T extends BossCarListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The explicit cast must match the field's declared type; castView raises an error naming the
    // field if the view under this id is of another class.
    target.cet_keyword = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'"), R.id.cet_keyword, "field 'cet_keyword'");
    target.tv_car_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_num, "field 'tv_car_num'"), R.id.tv_car_num, "field 'tv_car_num'");
    target.tv_car_num_new = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_num_new, "field 'tv_car_num_new'"), R.id.tv_car_num_new, "field 'tv_car_num_new'");
    target.xRefreshView = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
    target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The search icon's listener stays attached and keeps its reference to the fragment.
    target.cet_keyword = null;
    target.tv_car_num = null;
    target.tv_car_num_new = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
