/*
 * Binds the print activity's views to its fields and routes clicks from eight buttons and icons to
 * its single onClick method. bind must run once the activity's layout is in place, because each id
 * is looked up as a required view in the given source. unbind later releases the view fields so
 * the target no longer holds its views. The click ids are wired here and also listed in the
 * activity's @OnClick annotation, and onClick tells them apart by view id.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

/**
 * Binder for PartsCodePrintActivity and its subclasses; it writes straight into the target's
 * package-visible fields.
 */
public class PartsCodePrintActivity$$ViewBinder<T extends PartsCodePrintActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each find and cast pair must stay together in
        // this order.
        View view;
        // findRequiredView looks the id up in source and uses the quoted description in its error,
        // so a layout without this id fails at bind time rather than later.
        view = (View) finder.findRequiredView(source, R.id.tvConnState, "field 'tvConnState'");
        // castView checks the found view against the field's type and reuses the same description
        // if the cast fails.
        target.tvConnState = (TextView) finder.castView(view, R.id.tvConnState, "field 'tvConnState'");
        view = (View) finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
        target.iv_pic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = (View) finder.findRequiredView(source, R.id.tv_bar_code, "field 'tv_bar_code'");
        target.tv_bar_code = (TextView) finder.castView(view, R.id.tv_bar_code, "field 'tv_bar_code'");
        view = (View) finder.findRequiredView(source, R.id.tv_stock_name, "field 'tv_stock_name'");
        target.tv_stock_name = (TextView) finder.castView(view, R.id.tv_stock_name, "field 'tv_stock_name'");
        view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view = (View) finder.findRequiredView(source, R.id.tv_column, "field 'tv_column'");
        target.tv_column = (TextView) finder.castView(view, R.id.tv_column, "field 'tv_column'");
        view = (View) finder.findRequiredView(source, R.id.cet_width, "field 'cet_width'");
        // The four size inputs are ClearableEditText, so the layout must declare that widget type
        // for these ids or the cast fails.
        target.cet_width = (ClearableEditText) finder.castView(view, R.id.cet_width, "field 'cet_width'");
        view = (View) finder.findRequiredView(source, R.id.cet_height, "field 'cet_height'");
        target.cet_height = (ClearableEditText) finder.castView(view, R.id.cet_height, "field 'cet_height'");
        view = (View) finder.findRequiredView(source, R.id.cet_font_size, "field 'cet_font_size'");
        target.cet_font_size = (ClearableEditText) finder.castView(view, R.id.cet_font_size, "field 'cet_font_size'");
        view = (View) finder.findRequiredView(source, R.id.cet_qrcode_size, "field 'cet_qrcode_size'");
        target.cet_qrcode_size = (ClearableEditText) finder.castView(view, R.id.cet_qrcode_size, "field 'cet_qrcode_size'");
        view = (View) finder.findRequiredView(source, R.id.iv_yulan, "field 'iv_yulan'");
        target.iv_yulan = (ImageView) finder.castView(view, R.id.iv_yulan, "field 'iv_yulan'");
        // The description here says "method" rather than "field", because this view is only wired
        // to a click handler and is not stored on the target.
        view = (View) finder.findRequiredView(source, R.id.btn_print, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View _view) {
                // Each debounced listener forwards the clicked view unchanged, so the activity's
                // onClick can switch on its id.
                target.onClick(_view);
            }
        });
        // The Bluetooth entry uses the same forwarding pattern; onClick opens the device list from
        // it.
        view = (View) finder.findRequiredView(source, R.id.tv_print_bluetooth, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View _view) {
                target.onClick(_view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_print_wifi, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View _view) {
                target.onClick(_view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_print_style_setting, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View _view) {
                target.onClick(_view);
            }
        });
        // The four plus and minus icons for copies and columns also go through the shared onClick,
        // which updates the counters.
        view = (View) finder.findRequiredView(source, R.id.iv_minus_num, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View _view) {
                target.onClick(_view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_plus_num, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View _view) {
                target.onClick(_view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_minus_column, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View _view) {
                target.onClick(_view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_plus_column, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View _view) {
                target.onClick(_view);
            }
        });
    }

    /**
     * Only the stored fields are cleared here; the click listeners stay attached to the views.
     */
    @Override

    public void unbind(T target) {
        // All twelve fields set in bind are cleared, so the target drops every view reference it
        // received.
        target.tvConnState = null;
        target.iv_pic = null;
        target.tv_name = null;
        target.tv_bar_code = null;
        target.tv_stock_name = null;
        target.tv_num = null;
        target.tv_column = null;
        target.cet_width = null;
        target.cet_height = null;
        target.cet_font_size = null;
        target.cet_qrcode_size = null;
        target.iv_yulan = null;
    }
}
