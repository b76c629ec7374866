/*
 * Binds ModifyReturnPartsActivity's selection counter, refresh view and list into its fields, and
 * sends clicks on btn_return_parts to the activity's onClick method. unbind nulls the three stored
 * fields.
 */
package com.taldetor.carej.ui.technician;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class ModifyReturnPartsActivity$$ViewBinder<T extends ModifyReturnPartsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_chose_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_chose_num, "field 'tv_chose_num'"), R.id.tv_chose_num, "field 'tv_chose_num'");
        target.xRefreshView = finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
        target.rvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        View view;
        // The return button is wired only for clicks and not stored in a field, so unbind leaves
        // it alone.
        view = finder.findRequiredView(source, R.id.btn_return_parts, "method 'onClick'");
        // A click that arrives right after another one is dropped before onClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_chose_num = null;
        target.xRefreshView = null;
        target.rvList = null;
    }
}
