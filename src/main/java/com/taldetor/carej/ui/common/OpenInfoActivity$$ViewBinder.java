/*
 * Connects three views of an OpenInfoActivity, looked up by numeric resource id in the source, so
 * a tap on any of them calls the target's single onClick with the tapped view. Each listener is a
 * DebouncingOnClickListener, so taps close together are dropped rather than delivered twice.
 * findRequiredView fails when a view is absent from the layout, and unbind does nothing, so the
 * listeners stay attached for the view's lifetime.
 */
package com.taldetor.carej.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OpenInfoActivity$$ViewBinder<T extends com.taldetor.carej.ui.common.OpenInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target,Object source) {
        View view;
        // The same target.onClick receives all three views, so it must tell them apart by
        // v.getId().
        view = finder.findRequiredView(source, 2131297086, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131297089, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131297088, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nothing is released here; the listeners and target references live as long as the views do.
     */
    @Override
    public void unbind(T target) {
    }
}
