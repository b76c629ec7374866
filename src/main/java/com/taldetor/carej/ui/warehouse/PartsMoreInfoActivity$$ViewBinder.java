/*
 * Connects the PartsMoreInfoActivity layout to the activity. bind looks up each required view by
 * id and casts it into the matching field. It then attaches one shared debounced click listener to
 * the brand, factory and category pickers and to the confirm button, all forwarding to onClick.
 * unbind clears the nine view fields afterwards. The quoted field and method names only label the
 * error raised when an id is absent from the layout, so a missing view fails at bind time rather
 * than as a later null access.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

/**
 * Binds the info fields and routes the three picker entries and the confirm button to onClick.
 */
public class PartsMoreInfoActivity$$ViewBinder<T extends PartsMoreInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so the first id missing from the layout stops the bind and the
        // fields after it stay unset.
        view = finder.findRequiredView(source, R.id.cet_model, "field 'cet_model'");
        target.cet_model = finder.castView(view, R.id.cet_model, "field 'cet_model'");
        view = finder.findRequiredView(source, R.id.cet_brand, "field 'cet_brand'");
        target.cet_brand = finder.castView(view, R.id.cet_brand, "field 'cet_brand'");
        view = finder.findRequiredView(source, R.id.cet_place_origin, "field 'cet_place_origin'");
        target.cet_place_origin = finder.castView(view, R.id.cet_place_origin, "field 'cet_place_origin'");
        view = finder.findRequiredView(source, R.id.tv_category, "field 'tv_category'");
        target.tv_category = finder.castView(view, R.id.tv_category, "field 'tv_category'");
        view = finder.findRequiredView(source, R.id.cet_unit, "field 'cet_unit'");
        target.cet_unit = finder.castView(view, R.id.cet_unit, "field 'cet_unit'");
        view = finder.findRequiredView(source, R.id.cet_stock_up, "field 'cet_stock_up'");
        target.cet_stock_up = finder.castView(view, R.id.cet_stock_up, "field 'cet_stock_up'");
        view = finder.findRequiredView(source, R.id.cet_stock_down, "field 'cet_stock_down'");
        target.cet_stock_down = finder.castView(view, R.id.cet_stock_down, "field 'cet_stock_down'");
        view = finder.findRequiredView(source, R.id.cet_stock_unit, "field 'cet_stock_unit'");
        target.cet_stock_unit = finder.castView(view, R.id.cet_stock_unit, "field 'cet_stock_unit'");
        view = finder.findRequiredView(source, R.id.cb_stock_warn, "field 'cb_stock_warn'");
        target.cb_stock_warn = finder.castView(view, R.id.cb_stock_warn, "field 'cb_stock_warn'");
        // One listener instance serves all four views; onClick tells them apart by view id, and
        // the debounce drops a tap that arrives right after another.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        view = finder.findRequiredView(source, R.id.tv_chose_brand, "method 'onClick'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.tv_chose_factory, "method 'onClick'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.rl_chose_category, "method 'onClick'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view.setOnClickListener(click);
    }

    @Override
    public void unbind(T target) {
        target.cet_model = null;
        target.cet_brand = null;
        target.cet_place_origin = null;
        target.tv_category = null;
        target.cet_unit = null;
        target.cet_stock_up = null;
        target.cet_stock_down = null;
        target.cet_stock_unit = null;
        target.cb_stock_warn = null;
    }
}
