/*
 * Builds the same spinner-and-text row for the refresh header, with 12dp padding. Unlike the
 * footer it sets no layout params, leaving them to the container that adds it.
 */
package com.taldetor.carej.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表下拉刷新时显示的头部
 */
public class CustomGifHeader extends LinearLayout {

    public CustomGifHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView textView = new TextView(context);
        textView.setText("正在刷新...");
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
    }
}
