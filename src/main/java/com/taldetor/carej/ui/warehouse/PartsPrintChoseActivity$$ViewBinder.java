/*
 * Connects the PartsPrintChoseActivity layout to the activity. bind resolves the style list, the
 * refresh view and the stock list into fields. It gives the print-setting entry and the print
 * button each their own debounced listener forwarding to onClick, which dispatches on view id.
 * unbind clears the three fields; the listeners stay on the views.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

/**
 * Binds the style list, refresh view and stock list, and routes the printer setting entry and the
 * print button to onClick.
 */
public class PartsPrintChoseActivity$$ViewBinder<T extends PartsPrintChoseActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_style, "field 'rv_style'");
        target.rv_style = finder.castView(view, R.id.rv_style, "field 'rv_style'");
        view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        // The two views use separate listener instances but the same onClick, so they differ only
        // in the id onClick sees.
        view = finder.findRequiredView(source, R.id.tv_print_setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_print, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rv_style = null;
        target.xRefreshView = null;
        target.rvList = null;
    }
}
