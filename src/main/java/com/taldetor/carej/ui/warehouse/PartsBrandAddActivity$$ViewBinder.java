/*
 * Routes clicks on the upload and confirm buttons of PartsBrandAddActivity's layout to its
 * onClick, each through a listener that ignores rapid repeat taps. There are no view fields, so
 * unbind is empty.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PartsBrandAddActivity$$ViewBinder<T extends PartsBrandAddActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Binding fails if the layout lacks either id, and the message names onClick as the method
     * that needed the view.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.btn_upload, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public void unbind(T target) {
    }
}
