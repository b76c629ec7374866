/*
 * Connects the start-check and submit-check buttons of ZlxyCheckDetailActivity to its onClick
 * method. Both buttons use ButterKnife's DebouncingOnClickListener, which drops a repeat tap that
 * arrives before the first one has been handled.
 */
package com.taldetor.carej.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class ZlxyCheckDetailActivity$$ViewBinder<T extends ZlxyCheckDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no view with this id; the string is used only
        // in that error message.
        view = (View) finder.findRequiredView(source, R.id.btn_start_check, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onClick(p0);
                                    }
                                }
        );
        view = (View) finder.findRequiredView(source, R.id.btn_submit_check, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onClick(p0);
                                    }
                                }
        );
    }

    /**
     * No fields are bound on the target, so there is nothing to clear here.
     */
    @Override
    public void unbind(T target) {
    }
}
