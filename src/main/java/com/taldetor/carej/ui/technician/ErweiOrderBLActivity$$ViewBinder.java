/*
 * Looks up the xrefreshview and rv_list views by id when bound, casts them and stores them in
 * ErweiOrderBLActivity's xRefreshView and rvList fields. unbind sets both fields back to null, so
 * the activity keeps no view references afterwards.
 */
package com.taldetor.carej.ui.technician;

import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class ErweiOrderBLActivity$$ViewBinder<T extends ErweiOrderBLActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.xRefreshView = finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
        target.rvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    }

    @Override
    public void unbind(T target) {
        target.xRefreshView = null;
        target.rvList = null;
    }
}
