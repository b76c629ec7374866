/*
 * Connects the parts-flow screen's six annotated fields to the views found by id in the source,
 * and clears them on unbind. Each lookup uses findRequiredView, so a layout missing one of these
 * ids fails when binding, with the quoted field name in the message, instead of leaving a null
 * field.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class StockPartsInOutListActivity$$ViewBinder<T extends StockPartsInOutListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup and cast go in pairs for each field, so castView also fails, with the same field
    // text, if the view's type does not fit the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = finder.findRequiredView(source, R.id.tv_parts_name, "field 'tv_parts_name'");
    target.tv_parts_name = finder.castView(view, R.id.tv_parts_name, "field 'tv_parts_name'");
    view = finder.findRequiredView(source, R.id.tv_bar_code, "field 'tv_bar_code'");
    target.tv_bar_code = finder.castView(view, R.id.tv_bar_code, "field 'tv_bar_code'");
    view = finder.findRequiredView(source, R.id.tv_warehouse_name, "field 'tv_warehouse_name'");
    target.tv_warehouse_name = finder.castView(view, R.id.tv_warehouse_name, "field 'tv_warehouse_name'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  /**
   * After unbind these fields are null, so the target must not use them again.
   */
  @Override public void unbind(T target) {
    target.iv_pic = null;
    target.tv_parts_name = null;
    target.tv_bar_code = null;
    target.tv_warehouse_name = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
