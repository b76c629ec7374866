/*
 * Puts the list screen's refresh container and RecyclerView into the target's fields and sends
 * clicks on the add button, debounced, to onClick. initView in OpenInfoMembersActivity uses both
 * fields, so it depends on bind having run first. unbind sets them back to null.
 */
package com.taldetor.carej.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class OpenInfoMembersActivity$$ViewBinder<T extends OpenInfoMembersActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        // castView checks that the found view has the field's type and throws with the description
        // if it does not.
        target.xRefreshView = (XRefreshView) finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
        view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = (View) finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.xRefreshView = null;
        target.rvList = null;
    }
}
