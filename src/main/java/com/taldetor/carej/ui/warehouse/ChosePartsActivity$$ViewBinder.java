/*
 * Fills ChosePartsActivity's refresh container, list and keyword field from the inflated views,
 * and sends search-icon clicks to the activity's onClick. unbind nulls the three fields. bind must
 * happen before initView attaches the keyword and refresh listeners.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class ChosePartsActivity$$ViewBinder<T extends ChosePartsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.xRefreshView = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        // findRequiredView throws when an id is missing, so the parts layout must contain
        // xrefreshview, rv_list and cet_keyword.
        target.cet_keyword = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'"), R.id.cet_keyword, "field 'cet_keyword'");
        ((View) finder.findRequiredView(source, R.id.iv_search, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The debounced listener calls onClick with the tapped view; onClick checks the id
                // itself.
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The search icon's listener set in bind is not removed and still holds the target.
        target.xRefreshView = null;
        target.rvList = null;
        target.cet_keyword = null;
    }

}
