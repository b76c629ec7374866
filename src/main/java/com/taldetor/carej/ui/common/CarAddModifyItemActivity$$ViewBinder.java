/*
 * Connects CarAddModifyItemActivity to its layout. bind looks up six views by resource id and
 * stores each in the matching activity field. It then wires the add-new, confirm and search
 * buttons so that a click runs the activity's onClick with the clicked view, and onClick switches
 * on that view's id. unbind clears the six view fields.
 */
package com.taldetor.carej.ui.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

/**
 * Typed to T extending the activity so that the field assignments and the onClick call reach
 * members declared there. Those members must therefore not be private.
 */
public class CarAddModifyItemActivity$$ViewBinder<T extends com.taldetor.carej.ui.common.CarAddModifyItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes the description string so that a missing view is reported by field
    // name. castView turns the found View into the field's declared type.
    view = finder.findRequiredView(source, R.id.rv_type, "field 'rvType'");
    target.rvType = finder.castView(view, R.id.rv_type, "field 'rvType'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
    target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
    view = finder.findRequiredView(source, R.id.tv_chose_num, "field 'tv_chose_num'");
    target.tv_chose_num = finder.castView(view, R.id.tv_chose_num, "field 'tv_chose_num'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.iv_add_new_item, "method 'onClick'");
    // DebouncingOnClickListener routes each click through doClick, which ButterKnife uses to drop
    // a rapid second tap. All three buttons share the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Dropping these references means any later use of the view fields in the activity needs the
    // views bound again.
    target.rvType = null;
    target.rvList = null;
    target.xRefreshView = null;
    target.cet_keyword = null;
    target.tv_chose_num = null;
    target.rl_bottom = null;
  }
}
