/*
 * Connects PickingPartsCarDetailActivity's layout views to its five view fields and routes clicks
 * on the check-out button and the add icon to the activity's single onClick. bind looks up each
 * required view by id in source, casts it and assigns it to target. Each click goes through a
 * DebouncingOnClickListener, which drops rapid repeats. unbind nulls the five fields and leaves
 * the listeners in place.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class PickingPartsCarDetailActivity$$ViewBinder<T extends com.taldetor.carej.ui.warehouse.PickingPartsCarDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field description, so every
        // view listed here must exist in the activity's layout.
        view = (View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        target.xRefreshView = (XRefreshView) finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
        view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = (View) finder.findRequiredView(source, R.id.rv_modify_task, "field 'rv_modify_task'");
        target.rv_modify_task = (RecyclerView) finder.castView(view, R.id.rv_modify_task, "field 'rv_modify_task'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_rmb, "field 'tv_total_rmb'");
        target.tv_total_rmb = (TextView) finder.castView(view, R.id.tv_total_rmb, "field 'tv_total_rmb'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_item, "field 'tv_total_item'");
        target.tv_total_item = (TextView) finder.castView(view, R.id.tv_total_item, "field 'tv_total_item'");
        // Both click targets forward to the same onClick. The activity tells them apart by view
        // id.
        view = (View) finder.findRequiredView(source, R.id.btn_check_out, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same debounced forwarding as the check-out button, for the add icon.
        view = (View) finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared. The two click listeners stay attached to their views.
        target.xRefreshView = null;
        target.rvList = null;
        target.rv_modify_task = null;
        target.tv_total_rmb = null;
        target.tv_total_item = null;
    }
}
