/*
 * Connects PartsClassifyAddActivity to its layout: bind assigns the two text views found in source
 * to the target's fields and sends taps on the confirm button to its onClick.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PartsClassifyAddActivity$$ViewBinder<T extends PartsClassifyAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // If the view is missing, the lookup fails here, and the error names the quoted field.
        target.tv_father = finder.castView((View) finder.findRequiredView(source, R.id.tv_father, "field 'tv_father'"), R.id.tv_father, "field 'tv_father'");
        target.cet_type_name = finder.castView((View) finder.findRequiredView(source, R.id.cet_type_name, "field 'cet_type_name'"), R.id.cet_type_name, "field 'cet_type_name'");
        ((View) finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the two fields are cleared.
     */
    public void unbind(T target) {
        target.tv_father = null;
        target.cet_type_name = null;
    }
}
