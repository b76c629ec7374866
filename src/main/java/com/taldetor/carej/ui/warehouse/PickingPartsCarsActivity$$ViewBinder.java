/*
 * Wires the picking-cars screen's keyword box, refresh view and list to the activity's fields,
 * sends taps on the search icon to onClick, and clears those fields again on unbind. bind finds
 * each view by id in source, fails through findRequiredView when a view is absent, and casts it to
 * the field's type.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

/**
 * Binder 生成类
 */
public class PickingPartsCarsActivity$$ViewBinder<T extends PickingPartsCarsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
        target.cet_keyword = finder.castView(view,
                R.id.cet_keyword, "field 'cet_keyword'");

        view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view,
                R.id.xrefreshview, "field 'xRefreshView'");

        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view,
                R.id.rv_list, "field 'rvList'");

        view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat taps before forwarding to target.onClick,
        // so one quick double press starts only one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three view fields are cleared; the click listener stays attached to the view
        // itself.
        target.cet_keyword = null;
        target.xRefreshView = null;
        target.rvList = null;
    }
}
