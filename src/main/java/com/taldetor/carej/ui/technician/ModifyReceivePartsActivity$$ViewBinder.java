/*
 * Binds ModifyReceivePartsActivity's views by id into its fields: the car and order number labels,
 * the refresh view, the list and the notify button. It also routes clicks on btn_notify_outstore
 * and iv_add_car_parts to the activity's single onClick method. unbind nulls the five stored
 * fields.
 */
package com.taldetor.carej.ui.technician;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class ModifyReceivePartsActivity$$ViewBinder<T extends ModifyReceivePartsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_car_number = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number'"), R.id.tv_car_number, "field 'tv_car_number'");
        target.tv_order_number = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'"), R.id.tv_order_number, "field 'tv_order_number'");
        target.xRefreshView = finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
        target.rvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        // One local variable is reused for both clickable views, since each is only needed while
        // its listener is attached.
        View view;
        // The notify button is both stored in a field and wired for clicks, so its description
        // string names both uses.
        view = finder.findRequiredView(source, R.id.btn_notify_outstore, "field 'btn_notify_outstore' and method 'onClick'");
        target.btn_notify_outstore = (Button) finder.castView(view, R.id.btn_notify_outstore, "field 'btn_notify_outstore'");
        // DebouncingOnClickListener drops a click that arrives right after another one, so a
        // double tap cannot run onClick twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The add-parts icon gets only a click listener and no field, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_add_car_parts, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_car_number = null;
        target.tv_order_number = null;
        target.xRefreshView = null;
        target.rvList = null;
        target.btn_notify_outstore = null;
    }
}
