/*
 * Fills CheckOutedPartsListActivity's refresh container and list fields from the inflated views,
 * and sends clicks on the print button to the activity's onClick. unbind clears both fields. bind
 * has to run before the activity uses xRefreshView or rvList.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

public class CheckOutedPartsListActivity$$ViewBinder<T extends CheckOutedPartsListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is not under source. A layout without xrefreshview or
        // rv_list therefore fails here at bind time, not later on first use.
        target.xRefreshView = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        ((View) finder.findRequiredView(source, R.id.btn_print, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The debouncing listener drops a repeat click that arrives while an earlier one
                // is still being handled, so onClick sees one call per tap burst.
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared. The click listener set in bind stays on the button and
        // still refers to the target.
        target.xRefreshView = null;
        target.rvList = null;
    }



}
