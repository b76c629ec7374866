/*
 * Binds CarOfferActivity's layout views into its fields and sends clicks on four views to its
 * single onClick handler. bind finds each view by id in the source and casts it to the field's
 * type. It also attaches a debouncing listener that forwards to target.onClick. unbind clears the
 * four view fields. Every lookup is required, so bind must run after the layout holding all these
 * ids is inflated.
 */
package com.taldetor.carej.ui.adviser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class CarOfferActivity$$ViewBinder<T extends CarOfferActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        // iv_more is both a field and a click target, so the view is found once and kept in a
        // local for both uses.
        View view = (View) finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
        target.iv_more = (ImageView) finder.castView(view, R.id.iv_more, "field 'iv_more'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_total_item = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_item,
                "field 'tv_total_item'"), R.id.tv_total_item, "field 'tv_total_item'");
        target.tv_total_rmb = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_rmb,
                "field 'tv_total_rmb'"), R.id.tv_total_rmb, "field 'tv_total_rmb'");
        ((View) finder.findRequiredView(source, R.id.btn_add_item, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // btn_add_item, like btn_offer and ll_price_detail below, is bound only for clicks and
            // kept in no field. The activity's onClick tells them apart by view id.
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_offer, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_price_detail, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.rvList = null;
        target.iv_more = null;
        target.tv_total_item = null;
        target.tv_total_rmb = null;
    }
}
