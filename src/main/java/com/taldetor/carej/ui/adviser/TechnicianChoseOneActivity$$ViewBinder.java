/*
 * Binds the technician picker's views after its layout is inflated: two RecyclerViews and the
 * keyword field are looked up by id, cast and stored in the target's fields, and taps on the
 * search icon are sent to target.onClick. unbind nulls the three fields but leaves the click
 * listener attached to the icon view.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class TechnicianChoseOneActivity$$ViewBinder<T extends TechnicianChoseOneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is not in the layout, and
        // the quoted text names the field in that failure.
        view = finder.findRequiredView(source, R.id.rv_tech_group, "field 'rv_tech_group'");
        target.rv_tech_group = finder.castView(view, R.id.rv_tech_group, "field 'rv_tech_group'");

        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");

        view = finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'");
        target.cet_keyword = finder.castView(view, R.id.cet_keyword, "field 'cet_keyword'");

        view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        // The debouncing listener ignores taps that come too close together, so a quick double tap
        // starts one search, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rv_tech_group = null;
        target.rvList = null;
        target.cet_keyword = null;
    }
}
