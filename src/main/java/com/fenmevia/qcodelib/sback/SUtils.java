/*
 * Uses reflection to call Activity's declared convertFromTranslucent and convertToTranslucent
 * methods on a given activity, catching every Throwable so any failure is silent.
 */
package com.fenmevia.qcodelib.sback;

import android.app.Activity;

import java.lang.reflect.Method;

/**
 * 工具类
 */
public final class SUtils {

    private SUtils() {
    }

    public static void convertActivityFromTranslucent(Activity activity) {
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable ignore) {
        }
    }

    public static void convertActivityToTranslucent(Activity activity) {
        try {
            // Scans Activity's nested classes for one whose simple name contains
            // TranslucentConversionListener; if several match, the last one wins.
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz);
            method.setAccessible(true);
            // Wrapping null in an array passes it as the single listener argument instead of being
            // read as the whole argument array.
            method.invoke(activity, new Object[]{null});
        } catch (Throwable ignore) {
        }
    }


}
