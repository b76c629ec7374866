/*
 * Logging facade for the app: each public entry point formats its input (format string with
 * arguments, JSON, XML or a throwable) through LogFormat. It wraps the result as a one-element
 * array and funnels it into logContent. logContent draws a border around it, picks the tag and
 * hands it to ZPrinter. The static LOG flag is checked before any formatting on every path.
 */
package com.fenmevia.qcodelib.log;

import android.text.TextUtils;
import android.util.Log;

public class ZLog {

    /**
     * Fallback tag for null or empty tags; it is public and non-final, so reassigning it retags
     * all later untagged calls.
     */
    public static String TAG_ROOT = "Z-DEV-Q-CODE";

    /**
     * When false, each public method returns before formatting, so nothing is built or printed.
     */
    public static boolean LOG = true;

    public static void d(String format, Object... args) {
        msg(Log.DEBUG, null, format, args);
    }

    public static void e(String format, Object... args) {
        msg(Log.ERROR, null, format, args);
    }

    public static void error(Throwable throwable) {
        error(null, throwable);
    }

    public static void json(final String json) {
        json(Log.DEBUG, null, json);
    }

    public static void xml(final String xml) {
        xml(Log.DEBUG, null, xml);
    }

    public static void d(String tag, String format, Object... args) {
        msg(Log.DEBUG, tag, format, args);
    }

    public static void e(final String tag, String format, Object... args) {
        msg(Log.ERROR, tag, format, args);
    }

    public static void error(final String tag, final Throwable throwable) {
        if (LOG) {
            logContent(Log.ERROR, tag, new String[]{LogFormat.formatThrowable(throwable)});
        }
    }

    public static void json(final int level, final String tag, String json) {
        if (LOG) {
            String message = LogFormat.formatJson(json);
            logContent(level, tag, new String[]{message});
        }
    }

    public static void xml(final int level, final String tag, String xml) {
        if (LOG) {
            String message = LogFormat.formatXml(xml);
            logContent(level, tag, new String[]{message});
        }
    }

    private static void msg(final int level, final String tag, String format, Object... args) {
        if (LOG) {
            String message = LogFormat.formatArgs(format, args);
            logContent(level, tag, new String[]{message});
        }
    }

    private static void logContent(int level, String tag, final String[] subjoin) {
        // TextUtils.isEmpty treats both null and "" as empty, so the overloads without a tag,
        // which pass null, always log under TAG_ROOT.
        String tagFit = TextUtils.isEmpty(tag) ? TAG_ROOT : tag;
        String logContent = LogFormat.formatBorder(subjoin);
        ZPrinter.println(level, tagFit, logContent);
    }
}
