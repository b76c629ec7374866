/*
 * Binds the chosen-count label, the task list and the refresh container by resource id. It sends
 * clicks on the receive button to the activity's onClick, and on unbind clears the three view
 * fields.
 */
package com.taldetor.carej.ui.technician;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class CanReceiveTaskListActivity$$ViewBinder<T extends CanReceiveTaskListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, naming the field, if the layout lacks that id.
    view = finder.findRequiredView(source, R.id.tv_chose_num, "field 'tv_chose_num'");
    target.tv_chose_num = finder.castView(view, R.id.tv_chose_num, "field 'tv_chose_num'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    // The receive button has no field; its clicks are debounced, so a double tap does not open two
    // confirmation dialogs.
    view = finder.findRequiredView(source, R.id.btn_receive_task, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_chose_num = null;
    target.rvList = null;
    target.xRefreshView = null;
  }
}
