/*
 * Binds rvList of the print style settings screen and routes taps on the save view to onClick
 * through a debouncing listener, so quick repeat taps are dropped. If a view with either id is
 * missing, findRequiredView fails during bind. unbind clears only rvList.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

/**
 * Binder 生成类
 */
public class PrintStyleSettingActivity$$ViewBinder<T extends PrintStyleSettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view,
                R.id.rv_list, "field 'rvList'");

        view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rvList = null;
    }
}
