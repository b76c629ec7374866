/*
 * Fills PartsCarBrandAddActivity's tabs and pager fields from the views with ids category_strip
 * and view_pager, casting each one to the field's type; unbind sets both back to null. Both views
 * are required, so a successful bind leaves neither field null.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.taldetor.carej.R;
import com.taldetor.carej.common.CategoryTabStripNoScroll;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PartsCarBrandAddActivity$$ViewBinder<T extends PartsCarBrandAddActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.category_strip, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.category_strip, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.view_pager, "field 'pager'");
    }

    public void unbind(T target) {
        target.tabs = null;
        target.pager = null;
    }
}
