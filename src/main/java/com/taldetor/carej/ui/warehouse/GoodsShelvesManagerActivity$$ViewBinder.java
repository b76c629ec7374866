/*
 * Connects GoodsShelvesManagerActivity's layout to its code. bind looks up four required views by
 * id and stores them in the activity's fields. It then routes clicks on five more views to the
 * activity's single onClick, each through a debouncing listener. unbind clears only those four
 * fields and leaves the click listeners on the views.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class GoodsShelvesManagerActivity$$ViewBinder<T extends GoodsShelvesManagerActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails when source has no view with the id, and the quoted text
     * names the field or method that needed it. A layout that drops one of these ids therefore
     * breaks binding instead of leaving a null field.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_stock_name, "field 'tv_stock_name'");
        // castView returns the found view as the field's type, so the layout's view for each id
        // must be assignable to the field it fills.
        target.tv_stock_name = finder.castView(view, R.id.tv_stock_name, "field 'tv_stock_name'");
        view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
        target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
        view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run once
        // more, so a fast double tap does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_scan_code, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_stock, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_create_goods_shelves_group, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the four bound fields are nulled; the views themselves and the listeners set in bind
     * are left as they are.
     */
    public void unbind(T target) {
        target.tv_stock_name = null;
        target.cet_keyword = null;
        target.xRefreshView = null;
        target.rvList = null;
    }
}
