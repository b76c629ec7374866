/*
 * Shows a Toast, short by default or long on request.
 */
package com.fenmevia.qcodelib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(Context context, String msg) {
        showToast(context, msg, false);
    }

    /**
     * @param isLong 是否长时间显示
     */
    public static void showToast(Context context, String msg, boolean isLong) {
        // Each call creates and shows a new Toast; earlier ones are not cancelled.
        Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
