/*
 * Binds the customer-choice screen's views into the target activity's fields and sends clicks on
 * the add and search icons to its onClick. bind looks up each required view by id in the source,
 * casts it to the field's type and assigns it. unbind clears the same four fields.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class CustomChoseActivity$$ViewBinder<T extends CustomChoseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every bound id must exist.
        view = finder.findRequiredView(source, R.id.rg_type, "field 'rg_type'");
        target.rg_type = finder.castView(view, R.id.rg_type, "field 'rg_type'");
        view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
        target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");
        view = finder.findRequiredView(source, R.id.iv_custom_add, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap gives one onClick call.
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
        // Only the view fields are cleared here. The click listeners set in bind are not touched.
        target.rg_type = null;
        target.xRefreshView = null;
        target.rvList = null;
        target.cet_keyword = null;
    }
}
