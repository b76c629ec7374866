/*
 * Posts a short toast to the main looper, so it can be requested from any thread; the posted task
 * captures only the application context.
 */
package com.taldetor.print;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 打印相关提示；可在任意线程调用，提示总在主线程显示
 */
public class PrintToastUtils {

    public static void showToast(final Context context, final String msg) {
        final Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
