/*
 * Connects the parts-selection activity's fields to views in its inflated layout and wires three
 * clickable views to the activity's onClick. bind must run after the layout is set and before the
 * fields are used; unbind clears the fields but leaves the listeners on the views.
 */
package com.taldetor.carej.ui.technician;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class TechnicianChosePartsActivity$$ViewBinder<T extends TechnicianChosePartsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes a description that ButterKnife puts in the error it raises when the
        // id is absent, so a layout missing any of these views fails at bind time rather than
        // later.
        target.xRefreshView = finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field \'xRefreshView\'"), R.id.xrefreshview, "field \'xRefreshView\'");
        target.rvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field \'rvList\'"), R.id.rv_list, "field \'rvList\'");
        target.cet_keyword = finder.castView((View) finder.findRequiredView(source, R.id.cet_keyword, "field \'cet_keyword\'"), R.id.cet_keyword, "field \'cet_keyword\'");
        target.tv_chose_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_chose_num, "field \'tv_chose_num\'"), R.id.tv_chose_num, "field \'tv_chose_num\'");

        // iv_filter is both a field and a click target, so the view is fetched once and used for
        // both.
        View view=(View) finder.findRequiredView(source, R.id.iv_filter, "field \'iv_filter\' and method \'onClick\'");
        target.iv_filter=finder.castView(view,R.id.iv_filter,"field \'iv_filter\'");
        // The debouncing listener ignores a click that arrives while a previous one is still being
        // handled, so a quick double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.cb_pipei = finder.castView((View) finder.findRequiredView(source, R.id.cb_pipei, "field \'cb_pipei\'"), R.id.cb_pipei, "field \'cb_pipei\'");
        ((View) finder.findRequiredView(source, R.id.btn_confirm, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }});

        ((View) finder.findRequiredView(source, R.id.iv_scan_code, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }});


    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners set in bind stay on the views.
        target.xRefreshView = null;
        target.rvList = null;
        target.cet_keyword = null;
        target.tv_chose_num = null;
        target.iv_filter = null;
        target.cb_pipei = null;
    }
}
