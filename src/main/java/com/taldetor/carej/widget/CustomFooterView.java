/*
 * Builds, in code and without a layout file, a centred horizontal row with a small spinner
 * followed by the loading text.
 */
package com.taldetor.carej.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表加载更多时显示的底部
 */
public class CustomFooterView extends LinearLayout {

    public CustomFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Converts 12dp to pixels, truncating. The value serves as the outer padding and as the
        // gap between spinner and text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // Fills the parent's width, so the content is centred across the whole list.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView textView = new TextView(context);
        textView.setText("正在加载...");
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
    }
}
