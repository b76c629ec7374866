/*
 * Binds the "my parts" screen's views to the activity's fields: the share-state radio group, the
 * warehouse label, the refresh container, the list and the keyword box. Taps on the warehouse row
 * and the search icon go to the activity's single onClick handler. unbind nulls the five fields
 * afterward.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class SWMyPartsActivity$$ViewBinder<T extends SWMyPartsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails at bind time if the layout lacks the id, and the cast checks that
    // the view has the field's type.
    target.rg_type = finder.castView(finder.findRequiredView(source, R.id.rg_type, "field 'rg_type'"), R.id.rg_type, "field 'rg_type'");
    target.tv_warehouse_name = finder.castView(finder.findRequiredView(source, R.id.tv_warehouse_name, "field 'tv_warehouse_name'"), R.id.tv_warehouse_name, "field 'tv_warehouse_name'");
    target.xRefreshView = finder.castView(finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.cet_keyword = finder.castView(finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'"), R.id.cet_keyword, "field 'cet_keyword'");
    // The warehouse row has no field of its own; its only role is to start the warehouse picker
    // through onClick.
    view = finder.findRequiredView(source, R.id.ll_warehouse, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search icon runs the same reload as the keyboard search action, through onClick.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the two click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.rg_type = null;
    target.tv_warehouse_name = null;
    target.xRefreshView = null;
    target.rvList = null;
    target.cet_keyword = null;
  }
}
