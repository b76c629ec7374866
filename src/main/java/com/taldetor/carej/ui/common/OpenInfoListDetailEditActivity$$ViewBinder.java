/*
 * Connects two views of an OpenInfoListDetailEditActivity, found by numeric resource id in the
 * source, so a tap on either one calls the target's onClick with that view. Debouncing drops taps
 * that come too close together, and unbind does nothing, so the listeners stay attached.
 */
package com.taldetor.carej.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OpenInfoListDetailEditActivity$$ViewBinder<T extends com.taldetor.carej.ui.common.OpenInfoListDetailEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target,Object source) {
        View view;
        // A view missing from the layout makes findRequiredView fail during binding.
        view = finder.findRequiredView(source, 2131296393, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131296862, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * No references are cleared here.
     */
    @Override
    public void unbind(T target) {
    }
}
