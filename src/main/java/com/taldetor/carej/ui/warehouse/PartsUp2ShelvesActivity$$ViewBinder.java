/*
 * Connects PartsUp2ShelvesActivity's layout views to its fields and its search icon to its onClick
 * method, and clears those fields again. bind looks up each view by id in source, casts it to the
 * field's type and stores it on target. unbind nulls the three fields but leaves the click
 * listener on the view.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class PartsUp2ShelvesActivity$$ViewBinder<T extends com.taldetor.carej.ui.warehouse.PartsUp2ShelvesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description, such as "field 'xRefreshView'", when
        // the id is absent from the layout, so a layout change shows up at bind time.
        view = (View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        target.xRefreshView = (XRefreshView) finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
        view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = (View) finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
        target.cet_keyword = (ClearableEditText) finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
        view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding one click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are released here; the search icon keeps its listener.
        target.xRefreshView = null;
        target.rvList = null;
        target.cet_keyword = null;
    }
}
