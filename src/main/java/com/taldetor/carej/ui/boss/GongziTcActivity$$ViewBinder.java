/*
 * Generated ButterKnife binder for GongziTcActivity: bind fills seven view fields by id, failing
 * through findRequiredView when one is missing, and routes clicks on the four range buttons to the
 * activity's onClick. unbind nulls all seven fields but leaves the click listeners set on the
 * views.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class GongziTcActivity$$ViewBinder<T extends GongziTcActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // The description names both the field and the method, so the error for a missing button
    // covers both bindings.
    view = finder.findRequiredView(source, R.id.btn_month, "field 'btnMonth' and method 'onClick'");
    target.btnMonth = finder.castView(view, R.id.btn_month, "field 'btnMonth'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick once and does not send two pairs of requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as btn_month: the view is bound to its field and its clicks go through the
    // shared onClick.
    view = finder.findRequiredView(source, R.id.btn_last_month, "field 'btnLastMonth' and method 'onClick'");
    target.btnLastMonth = finder.castView(view, R.id.btn_last_month, "field 'btnLastMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_3_month, "field 'btn3Month' and method 'onClick'");
    target.btn3Month = finder.castView(view, R.id.btn_3_month, "field 'btn3Month'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_appointdays, "field 'btnAppointdays' and method 'onClick'");
    target.btnAppointdays = finder.castView(view, R.id.btn_appointdays, "field 'btnAppointdays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvRmb gets only a field binding, with no click handler.
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'");
    target.tvRmb = finder.castView(view, R.id.tv_rmb, "field 'tvRmb'");
  }

  @Override public void unbind(T target) {
    target.xRefreshView = null;
    target.rvList = null;
    target.btnMonth = null;
    target.btnLastMonth = null;
    target.btn3Month = null;
    target.btnAppointdays = null;
    target.tvRmb = null;
  }
}
