/*
 * Turns numbers into display strings through one DecimalFormat helper with half-up rounding, and
 * adds small Android helpers and date-boundary strings. The date methods all follow one path: take
 * a Calendar set to now or to a given Date, move it to a day or month boundary with toDayStart or
 * toDayEnd, then format it with DATE_PATTERN. Each call builds its own Calendar and format
 * objects, so no state carries over between calls.
 */
package com.taldetor.carej.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 金额、数量的格式化, 以及几个常用的小工具 (拨号、振动、dp 转 px、日期区间)
 */
public class MoneyFormatter {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Builds a new DecimalFormat on every call and sets HALF_UP, so an exact half rounds away from
     * zero, e.g. 2.125 with two places gives "2.13". The "0" before the point keeps at least one
     * integer digit, so 0.5 prints "0.5" and not ".5".
     */
    private static String format(double value, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }

    /**
     * 最多两位小数, 去掉末尾的 0, 如 12.5 -> "12.5", 2 -> "2", 3.456 -> "3.46"
     */
    public static String format(double value) {
        return format(value, "#0.##");
    }

    /**
     * 固定两位小数, 如 15 -> "15.00"
     */
    public static String formatMoney(double value) {
        return format(value, "#0.00");
    }

    /**
     * 固定两位小数的金额, 如 0.5 -> "0.50"
     */
    public static String formatAmount(double value) {
        // Uses the same pattern as formatMoney, so the two methods always give identical output.
        return format(value, "#0.00");
    }

    /**
     * 数字, 最多两位小数, 如 2 -> "2"
     */
    public static String formatNumber(double value) {
        return format(value, "#0.##");
    }

    /**
     * 数量, 最多两位小数, 如 3 -> "3", 1.5 -> "1.5"
     */
    public static String formatCount(double value) {
        return format(value, "#0.##");
    }

    /**
     * 分数, 最多一位小数, 如 90 -> "90", 87.5 -> "87.5"
     */
    public static String formatScore(double value) {
        // With one optional decimal place, 87.46 becomes "87.5" and 87.44 becomes "87.4".
        return format(value, "#0.#");
    }

    /**
     * Converts dp to pixels with the display density. Adding 0.5 before the int cast rounds
     * non-negative results to the nearest pixel, e.g. 3dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 振动 milliseconds 毫秒
     */
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Returns quietly when the service is missing or the device has no vibrator.
        if (vibrator == null || !vibrator.hasVibrator())
            return;
        // VibrationEffect exists only from API 26 (O), so older systems get the duration-only
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    /**
     * 打开拨号界面, 号码已填好
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String dateString(Calendar calendar) {
        // Creates a fresh SimpleDateFormat per call because that class is not thread-safe. The
        // pattern has no milliseconds, so the 999 set by toDayEnd never shows.
        return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(calendar.getTime());
    }

    private static void toDayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static void toDayEnd(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    /**
     * 今天 00:00:00, 格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getTodayStartTime() {
        Calendar calendar = Calendar.getInstance();
        toDayStart(calendar);
        return dateString(calendar);
    }

    /**
     * 昨天 00:00:00
     */
    public static String getYesterdayStartTime() {
        Calendar calendar = Calendar.getInstance();
        // The day is subtracted before the time is cleared. Calendar rolls across month and year
        // boundaries, so on the first of a month this gives the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        toDayStart(calendar);
        return dateString(calendar);
    }

    /**
     * 本月第一天 00:00:00
     */
    public static String getCurrentMonthStart() {
        return getMonthStart(new Date());
    }

    /**
     * 近三个月的开始: 前两个月的第一天 00:00:00 (连同本月共三个月)
     */
    public static String getThreeMonthsStart() {
        Calendar calendar = Calendar.getInstance();
        // Going back two months from a late day can land in a shorter month and be clamped to its
        // last day. The later set to day 1 in getMonthStart makes that harmless.
        calendar.add(Calendar.MONTH, -2);
        return getMonthStart(calendar.getTime());
    }

    /**
     * date 所在月的第一天 00:00:00
     */
    public static String getMonthStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        toDayStart(calendar);
        return dateString(calendar);
    }

    /**
     * date 所在月的最后一天 23:59:59
     */
    public static String getMonthEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum gives that month's real length, from 28 to 31, including 29 for
        // February in a leap year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        toDayEnd(calendar);
        return dateString(calendar);
    }

    /**
     * Returns exactly what getMonthStart returns.
     */
    public static String getMonthFirstDay(Date date) {
        return getMonthStart(date);
    }

    /**
     * Returns exactly what getMonthEnd returns.
     */
    public static String getMonthLastDay(Date date) {
        return getMonthEnd(date);
    }
}
