/*
 * Binds WebViewActivity's WebView and progress bar fields to views in the inflated layout, and
 * clears them again on unbind.
 */
package com.taldetor.carej.ui.base.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so a
        // layout without mwebview or progressbar cannot bind.
        view = (View) finder.findRequiredView(source, R.id.mwebview, "field 'mWebView'");

        target.mWebView = (WebView) finder.castView(view, R.id.mwebview, "field 'mWebView'");

        view = (View) finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");

        target.progressbar = (ProgressBar) finder.castView(view, R.id.progressbar, "field 'progressbar'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields are null, so later callbacks must null-check them, as the
        // progress handling in WebViewActivity does.
        target.mWebView = null;
        target.progressbar = null;
    }
}
