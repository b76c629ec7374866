/*
 * Fills ChoseCustomActivity's type radio group, keyword field, refresh container and list from the
 * inflated views. It also sends clicks on the search icon to the activity's onClick. unbind nulls
 * all four fields again. bind has to run before the activity's initView reads any of them, because
 * initView attaches listeners to the radio group, keyword field and refresh container.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class ChoseCustomActivity$$ViewBinder<T extends ChoseCustomActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView throws if its id is missing from source, so a layout lacking any
        // of rg_type, cet_keyword, xrefreshview or rv_list fails during bind.
        target.rg_type = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_type, "field 'rg_type'"), R.id.rg_type, "field 'rg_type'");
        target.cet_keyword = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_keyword, "field 'cet_keyword'"), R.id.cet_keyword, "field 'cet_keyword'");
        target.xRefreshView = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        ((View) finder.findRequiredView(source, R.id.iv_search, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The search icon has no field of its own; it is reached only through this
                // debounced listener calling onClick.
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The search icon's listener is not removed here and keeps a reference to the target.
        target.rg_type = null;
        target.cet_keyword = null;
        target.xRefreshView = null;
        target.rvList = null;
    }
}
