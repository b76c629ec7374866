/*
 * Connects the shelf detail screen's views to its fields and its click handler. bind looks up each
 * required view by id in the source, casts it into the matching field of the target, and attaches
 * listeners so that taps on tv_modify and rl_up_parts both reach target.onClick. unbind clears the
 * view fields again. bind has to run before the activity reads any of these fields, because until
 * then they are null.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class GoodsShelvesDetailActivity$$ViewBinder<T extends com.taldetor.carej.ui.warehouse.GoodsShelvesDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView uses the quoted description to name the field when the id is missing
        // from the layout, so a layout edit that drops an id fails here rather than later.
        view = finder.findRequiredView(source, R.id.tv_shelf_name, "field 'tv_shelf_name'");
        target.tv_shelf_name = (TextView) finder.castView(view, R.id.tv_shelf_name, "field 'tv_shelf_name'");
        view = finder.findRequiredView(source, R.id.tv_warehouse_name, "field 'tv_warehouse_name'");
        target.tv_warehouse_name = (TextView) finder.castView(view, R.id.tv_warehouse_name, "field 'tv_warehouse_name'");
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num'");
        target.tv_total_num = (TextView) finder.castView(view, R.id.tv_total_num, "field 'tv_total_num'");
        view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        target.xRefreshView = (XRefreshView) finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
        // The two clickable views are not kept in fields; only their listeners hold them, and both
        // go to the same onClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.tv_modify, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_up_parts, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five view fields are cleared; the click listeners stay attached to their views.
        target.tv_shelf_name = null;
        target.tv_warehouse_name = null;
        target.tv_total_num = null;
        target.xRefreshView = null;
        target.rvList = null;
    }
}
