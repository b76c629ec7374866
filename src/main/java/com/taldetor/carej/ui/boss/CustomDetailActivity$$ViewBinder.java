/*
 * ButterKnife view binder for the customer detail screen. bind finds seven text views by id and
 * stores them on the activity. It then finds five clickable rows and sends a click on any of them
 * to the activity's single onClick, which tells them apart by view id. unbind nulls only the
 * text-view fields; the rows are never stored in fields, so there is nothing of theirs to clear.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class CustomDetailActivity$$ViewBinder<T extends CustomDetailActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView throws if its id is missing from the layout, so a layout without
        // any of these views fails at bind time rather than later.
        target.tv_custom_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_custom_name, "field 'tv_custom_name'"), R.id.tv_custom_name, "field 'tv_custom_name'");
        target.tv_username = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'"), R.id.tv_username, "field 'tv_username'");
        target.tv_mobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'"), R.id.tv_mobile, "field 'tv_mobile'");
        target.tv_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
        target.tv_car_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number'"), R.id.tv_car_number, "field 'tv_car_number'");
        target.tv_xiaofei_rmb = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_xiaofei_rmb, "field 'tv_xiaofei_rmb'"), R.id.tv_xiaofei_rmb, "field 'tv_xiaofei_rmb'");
        target.tv_receive_rmb = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receive_rmb, "field 'tv_receive_rmb'"), R.id.tv_receive_rmb, "field 'tv_receive_rmb'");
        // One local is reused for all five rows because they only need a listener, not a field on
        // the activity.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_custom_cars, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable step
        // runs on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_receive_rmb, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_receive_rmb_list, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_modify, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_receive_rmb_statics, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_custom_name = null;
        target.tv_username = null;
        target.tv_mobile = null;
        target.tv_address = null;
        target.tv_car_number = null;
        target.tv_xiaofei_rmb = null;
        target.tv_receive_rmb = null;
    }
}
