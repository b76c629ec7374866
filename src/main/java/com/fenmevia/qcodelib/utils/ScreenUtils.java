/*
 * Reads the screen width in pixels and the framework's navigation_bar_height dimension.
 */
package com.fenmevia.qcodelib.utils;

import android.content.Context;

/**
 * 屏幕信息
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        // Uses the stored application context, so Utils.init must run first.
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 导航栏高度，没有时为0
     */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, which makes the result 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
