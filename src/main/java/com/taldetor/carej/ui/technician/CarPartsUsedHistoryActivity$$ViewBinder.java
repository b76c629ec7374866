/*
 * Connects CarPartsUsedHistoryActivity's three view fields to views looked up by id in the given
 * source, and clears them again on unbind.
 */
package com.taldetor.carej.ui.technician;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class CarPartsUsedHistoryActivity$$ViewBinder<T extends CarPartsUsedHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and castView converts the view
    // to the field's declared type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rg_type'");
    target.rg_type = finder.castView(view, R.id.rg_type, "field 'rg_type'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the view references, so the activity must not use them after
    // unbind.
    target.rg_type = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
