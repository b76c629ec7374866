/*
 * Binds the sales outbound order screen's views to its activity: bind finds the type radio group,
 * refresh container and list by id and casts each into the target's fields, then routes a
 * debounced click on the add button to the activity's onClick. unbind nulls the three fields.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class SalerOutOrderActivity$$ViewBinder<T extends SalerOutOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rg_type'");
    target.rg_type = (RadioGroup) finder.castView(view, R.id.rg_type, "field 'rg_type'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = (XRefreshView) finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    // The add button is not kept in a field; it only receives the click listener, so unbind leaves
    // it alone.
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rg_type = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
