/*
 * Binds the PartsPhotoActivity layout to its view fields and sends clicks from four views to the
 * one onClick(View) method, which picks its action by view id. bind looks up each id with
 * findRequiredView, which throws if the id is missing from the layout, and casts the view to the
 * field's type. The confirm button is both stored in a field and given a listener; the three image
 * views only get listeners. unbind clears the fields that bind set.
 */
package com.taldetor.carej.ui.technician;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class PartsPhotoActivity$$ViewBinder<T extends PartsPhotoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // R.layout.activity_parts_photo
        target.rl_camera_view = finder.castView((View) finder.findRequiredView(source, R.id.rl_camera_view, "field 'rl_camera_view'"), R.id.rl_camera_view, "field 'rl_camera_view'");
        target.rv_photos = finder.castView((View) finder.findRequiredView(source, R.id.rv_photos, "field 'rv_photos'"), R.id.rv_photos, "field 'rv_photos'");
        target.cb_tag_1 = finder.castView((View) finder.findRequiredView(source, R.id.cb_tag_1, "field 'cb_tag_1'"), R.id.cb_tag_1, "field 'cb_tag_1'");
        target.cb_tag_2 = finder.castView((View) finder.findRequiredView(source, R.id.cb_tag_2, "field 'cb_tag_2'"), R.id.cb_tag_2, "field 'cb_tag_2'");
        target.cb_tag_3 = finder.castView((View) finder.findRequiredView(source, R.id.cb_tag_3, "field 'cb_tag_3'"), R.id.cb_tag_3, "field 'cb_tag_3'");
        target.cb_tag_4 = finder.castView((View) finder.findRequiredView(source, R.id.cb_tag_4, "field 'cb_tag_4'"), R.id.cb_tag_4, "field 'cb_tag_4'");
        target.cb_tag_5 = finder.castView((View) finder.findRequiredView(source, R.id.cb_tag_5, "field 'cb_tag_5'"), R.id.cb_tag_5, "field 'cb_tag_5'");
        target.cb_tag_6 = finder.castView((View) finder.findRequiredView(source, R.id.cb_tag_6, "field 'cb_tag_6'"), R.id.cb_tag_6, "field 'cb_tag_6'");
        View view;
        // This description names both the field and the click method, because btn_confirm serves
        // both uses.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, then calls doClick, which forwards to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_take_photo, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_splash, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_chose_photo, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the activity's hold on its views; the click listeners set in
        // bind are left in place.
        target.rl_camera_view = null;
        target.rv_photos = null;
        target.cb_tag_1 = null;
        target.cb_tag_2 = null;
        target.cb_tag_3 = null;
        target.cb_tag_4 = null;
        target.cb_tag_5 = null;
        target.cb_tag_6 = null;
        target.btnConfirm = null;
    }

}
