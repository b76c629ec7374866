/*
 * Connects the technician activity to its layout. bind finds the group list, the technician list,
 * the keyword field and the chosen-count text, then casts them and stores them on the target. It
 * attaches debouncing listeners that send taps on the send-job button and the search icon to the
 * target's single onClick. unbind clears the four stored fields.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class TechnicianChoseActivity$$ViewBinder<T extends com.taldetor.carej.ui.adviser.TechnicianChoseActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_tech_group, "field 'rv_tech_group'");
    target.rv_tech_group = finder.castView(view, R.id.rv_tech_group, "field 'rv_tech_group'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
    target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
    view = finder.findRequiredView(source, R.id.tv_chose_num, "field 'tv_chose_num'");
    target.tv_chose_num = finder.castView(view, R.id.tv_chose_num, "field 'tv_chose_num'");
    // The send-job button and the search icon are not kept as fields; each is looked up only to
    // receive its listener, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_send_job, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rv_tech_group = null;
    target.rvList = null;
    target.cet_keyword = null;
    target.tv_chose_num = null;
  }
}
