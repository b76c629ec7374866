/*
 * ButterKnife view binder for the car-list screen: bind finds the refresh wrapper and the list by
 * id in the source and stores them on the activity, and unbind nulls those same two fields.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class CustomCarListActivity$$ViewBinder<T extends CustomCarListActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent, and the quoted field name is used in that
        // error.
        target.xRefreshView = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    }

    @Override
    public void unbind(T target) {
        target.xRefreshView = null;
        target.rvList = null;
    }
}
