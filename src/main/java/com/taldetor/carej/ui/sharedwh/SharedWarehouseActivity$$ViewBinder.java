/*
 * Connects SharedWarehouseActivity's view fields and click handler to the inflated layout. bind
 * looks up each required view by resource id through the Finder, casts it into the matching field
 * of the target, and attaches click listeners that all forward to target.onClick. unbind sets the
 * same five fields back to null. bind must run before any of those fields is read; after unbind
 * the fields hold null until bind runs again.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class SharedWarehouseActivity$$ViewBinder<T extends SharedWarehouseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing from the source
        // layout, so every id looked up here must exist in activity_share_warehouse.
        view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
        target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
        // The debouncing wrapper keeps quick repeated taps from each reaching onClick; iv_more is
        // both a field and a click target, so it gets a cast and a listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tv_supplier_name'");
        target.tv_supplier_name = finder.castView(view, R.id.tv_supplier_name, "field 'tv_supplier_name'");

        view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
        target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");

        view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");

        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");

        // ll_supplier and iv_search get only a listener and no field, which is why unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_supplier, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.iv_more = null;
        target.tv_supplier_name = null;
        target.cet_keyword = null;
        target.xRefreshView = null;
        target.rvList = null;
    }
}
