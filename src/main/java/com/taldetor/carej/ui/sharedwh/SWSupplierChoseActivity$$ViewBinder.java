/*
 * Binds SWSupplierChoseActivity's refresh container and list to its fields by resource id; unbind
 * sets both fields back to null, so the activity holds no view references afterwards.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class SWSupplierChoseActivity$$ViewBinder<T extends SWSupplierChoseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a missing id fails and the message names the quoted field.
        view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    }

    @Override
    public void unbind(T target) {
        target.xRefreshView = null;
        target.rvList = null;
    }
}
