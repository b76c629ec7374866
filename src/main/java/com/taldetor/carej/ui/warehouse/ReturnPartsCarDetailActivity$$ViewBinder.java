/*
 * Connects the return-parts detail screen's selected-count label, refresh view and list to their
 * fields, and sends taps on the return button to onClick. Views are found by id in source and cast
 * to the field's type, with findRequiredView failing if one is absent. unbind nulls the three
 * fields.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;

/**
 * Binder 生成类
 */
public class ReturnPartsCarDetailActivity$$ViewBinder<T extends ReturnPartsCarDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_chose_num, "field 'tv_chose_num'");
        target.tv_chose_num = finder.castView(view,
                R.id.tv_chose_num, "field 'tv_chose_num'");

        view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view,
                R.id.xrefreshview, "field 'xRefreshView'");

        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view,
                R.id.rv_list, "field 'rvList'");

        view = finder.findRequiredView(source, R.id.btn_return_parts, "method 'onClick'");
        // The debouncing listener ignores repeated taps in quick succession, so a fast double tap
        // opens only one confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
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
