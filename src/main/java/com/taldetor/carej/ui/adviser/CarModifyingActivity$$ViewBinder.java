/*
 * Binds the activity's views and click handlers from a layout source. bind finds each required
 * view by id and casts it into the matching target field. Taps on the more icon and on three
 * action buttons are all sent to the target's single onClick. unbind later clears the four view
 * fields, so the activity stops referencing them.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class CarModifyingActivity$$ViewBinder<T extends CarModifyingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = (XRefreshView) finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    // The description names both a field and a method because this view is stored on the target
    // and also gets a click listener.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = (ImageView) finder.castView(view, R.id.iv_more, "field 'iv_more'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      // ButterKnife's debouncing listener drops a second click that arrives before the first has
      // been handled, so a double tap does not run onClick twice.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_check, "field 'tv_all_check'");
    target.tv_all_check = (TextView) finder.castView(view, R.id.tv_all_check, "field 'tv_all_check'");
    // These buttons are only given listeners and are never stored, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.btn_add_item, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_job, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_settlement, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The listeners stay attached to the views, which are
    // discarded along with the layout.
    target.xRefreshView = null;
    target.rvList = null;
    target.iv_more = null;
    target.tv_all_check = null;
  }
}
