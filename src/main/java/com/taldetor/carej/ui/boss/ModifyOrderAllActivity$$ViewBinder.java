/*
 * Wires a ModifyOrderAllActivity's layout into its view fields and click handling, in the shape
 * ButterKnife uses for its view binders. bind looks up each id in source and casts the view into
 * the matching field. For the six clickable ids it installs a debouncing listener that forwards
 * every click to the one target.onClick, which tells the views apart by id. unbind nulls the eight
 * field references again. bind must run before the activity reads these fields, and the ids and
 * field names here must stay in step with the @Bind and @OnClick annotations on the activity.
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
import com.taldetor.carej.widget.ClearableEditText;

public class ModifyOrderAllActivity$$ViewBinder<T extends ModifyOrderAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is not found in source, putting the quoted description
    // into its message, so a layout without any of these ids fails here at bind time rather than
    // later through a null field.
    target.cet_keyword = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_keyword, "field 'cet_keyword'"), R.id.et_keyword, "field 'cet_keyword'");
    target.tv_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
    // One local is reused for every view that also gets a listener, so each listener has to be set
    // before the next lookup overwrites it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_today, "field 'btn_today' and method 'onClick'");
    target.btn_today = (Button) finder.castView(view, R.id.btn_today, "field 'btn_today'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_yesterday, "field 'btn_yesterday' and method 'onClick'");
    target.btn_yesterday = (Button) finder.castView(view, R.id.btn_yesterday, "field 'btn_yesterday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_30days, "field 'btn_30days' and method 'onClick'");
    target.btn_30days = (Button) finder.castView(view, R.id.btn_30days, "field 'btn_30days'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_appointdays, "field 'btn_appointdays' and method 'onClick'");
    target.btn_appointdays = (Button) finder.castView(view, R.id.btn_appointdays, "field 'btn_appointdays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xRefreshView = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
    target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    // ll_chose_status and iv_search are looked up only to attach a listener; the activity keeps no
    // field for either of them.
    view = (View) finder.findRequiredView(source, R.id.ll_chose_status, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cet_keyword = null;
    target.tv_status = null;
    target.btn_today = null;
    target.btn_yesterday = null;
    target.btn_30days = null;
    target.btn_appointdays = null;
    target.xRefreshView = null;
    target.rvList = null;
  }
}
