/*
 * Binds the contacts screen's list view to the activity's rvList field and sends debounced clicks
 * on the add icon to its onClick. unbind clears only rvList.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class CustomOtherContactsActivity$$ViewBinder<T extends CustomOtherContactsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        // The add icon is bound only for its click. No field holds it.
        view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rvList = null;
    }
}
