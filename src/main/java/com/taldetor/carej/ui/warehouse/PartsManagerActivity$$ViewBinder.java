/*
 * Connects PartsManagerActivity's views through ButterKnife: bind finds each view by id, casts it
 * into its target field and attaches click handlers, and unbind clears the fields. bind must run
 * after the layout is set. Both iv_add and iv_search send their clicks to target.onClick, which
 * receives the tapped view.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

/**
 * Binds the keyword field, add icon, refresh view and list, and routes the search and add icons to
 * onClick.
 */
public class PartsManagerActivity$$ViewBinder<T extends PartsManagerActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the layout, and the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
        target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
        target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
        // The debouncing listener swallows a rapid repeat click, so a double tap reaches onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        // The search icon is bound for clicks only and gets no field.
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
        // Only the fields are cleared; the click listeners stay on the views.
        target.cet_keyword = null;
        target.iv_add = null;
        target.xRefreshView = null;
        target.rvList = null;
    }
}
