/*
 * Connects the three TextView fields of AdvInfoDetailActivity to the views with matching ids when
 * bind runs, and clears them again on unbind.
 */
package com.taldetor.carej.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class AdvInfoDetailActivity$$ViewBinder<T extends AdvInfoDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is not found.
        // castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views after unbinding.
        target.tv_title = null;
        target.tv_time = null;
        target.tv_content = null;
    }
}
