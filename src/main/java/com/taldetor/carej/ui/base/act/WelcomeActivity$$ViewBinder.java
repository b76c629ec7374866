/*
 * Binds WelcomeActivity's welcome_layout field to its view in the inflated layout and clears it on
 * unbind. Binding fails with the quoted field description if the id is missing.
 */
package com.taldetor.carej.ui.base.act;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.welcome_layout, "field 'welcome_layout'");

        target.welcome_layout = (LinearLayout) finder.castView(view, R.id.welcome_layout, "field 'welcome_layout'");
    }

    @Override
    public void unbind(T target) {
        target.welcome_layout = null;
    }
}
