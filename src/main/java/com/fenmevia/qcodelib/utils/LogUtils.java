/*
 * Static logging front end: init sets a master switch, a minimum level and the tag used by the
 * one-argument overloads. Each d, i and e call converts its message with String.valueOf and passes
 * it to log, which drops it when logging is off or the level is below the filter.
 */
package com.fenmevia.qcodelib.utils;

import android.util.Log;

/**
 * 日志工具：init决定是否输出、过滤级别和默认tag
 */
public final class LogUtils {

    private static boolean logSwitch = true;
    private static char logFilter = 'v';
    private static String defaultTag = "LogUtils";

    private LogUtils() {
    }

    /**
     * @param isLog      是否输出日志
     * @param isLog2File 是否写入文件（未使用）
     * @param filter     过滤级别 v、d、i、w、e
     * @param tag        默认tag
     */
    public static void init(boolean isLog, boolean isLog2File, char filter, String tag) {
        logSwitch = isLog;
        logFilter = filter;
        defaultTag = tag;
    }

    public static void d(Object msg) {
        d(defaultTag, msg);
    }

    public static void d(String tag, Object msg) {
        log(tag, String.valueOf(msg), 'd');
    }

    public static void i(Object msg) {
        i(defaultTag, msg);
    }

    public static void i(String tag, Object msg) {
        log(tag, String.valueOf(msg), 'i');
    }

    public static void e(Object msg) {
        e(defaultTag, msg);
    }

    public static void e(String tag, Object msg) {
        log(tag, String.valueOf(msg), 'e');
    }

    private static void log(String tag, String msg, char type) {
        // Levels rank by their position in "vdiwe", from v=0 to e=4, and a message is dropped when
        // its rank is below the filter's. For example, filter 'i' drops d (1 < 2) and keeps i and
        // e; a filter outside the string ranks -1 and drops nothing.
        if (!logSwitch || "vdiwe".indexOf(type) < "vdiwe".indexOf(logFilter)) {
            return;
        }
        switch (type) {
            case 'd':
                Log.d(tag, msg);
                break;
            case 'i':
                Log.i(tag, msg);
                break;
            // Only 'e' reaches this branch, since the public methods pass only d, i or e.
            default:
                Log.e(tag, msg);
                break;
        }
    }
}
