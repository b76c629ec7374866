/*
 * Holds the application context used by the other utilities; init must run before any of them.
 */
package com.fenmevia.qcodelib.utils;

import android.content.Context;

/**
 * 工具类的初始化：保存应用Context
 */
public final class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so an activity passed here
        // is not held.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        // Throws a NullPointerException until init has run.
        if (context == null) {
            throw new NullPointerException("u should init first");
        }
        return context;
    }
}
