/*
 * Connects the submit button of ZlxyCheckSubjectActivity to its onClick through ButterKnife's
 * DebouncingOnClickListener. findRequiredView throws if the layout lacks the button.
 */
package com.taldetor.carej.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class ZlxyCheckSubjectActivity$$ViewBinder<T extends ZlxyCheckSubjectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onClick(p0);
                                    }
                                }
        );
    }

    /**
     * Nothing is stored on the target during bind, so unbind has nothing to release.
     */
    @Override
    public void unbind(T target) {
    }
}
