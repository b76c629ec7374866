/*
 * Formats dates with SimpleDateFormat in the default locale and builds two kinds of readable text.
 * One is a duration broken into units from days down to milliseconds; the other describes a past
 * time relative to now.
 */
package com.fenmevia.qcodelib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static String date2String(Date date) {
        return date2String(date, DEFAULT_PATTERN);
    }

    public static String date2String(Date date, String pattern) {
        // Creates a new formatter on each call, so no SimpleDateFormat state is shared between
        // calls.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String millis2String(long millis, String pattern) {
        return date2String(new Date(millis), pattern);
    }

    /**
     * 两个时间之差，从天到毫秒取前precision个不为0的单位，如 "1天2小时3分钟"
     */
    public static String getFitTimeSpan(Date date0, Date date1, int precision) {
        long span = Math.abs(date0.getTime() - date1.getTime());
        // Equal dates or a non-positive precision return null, not an empty string.
        if (span <= 0 || precision <= 0) {
            return null;
        }
        String[] units = {"天", "小时", "分钟", "秒", "毫秒"};
        long[] unitLen = {86400000L, 3600000L, 60000L, 1000L, 1L};
        StringBuilder sb = new StringBuilder();
        // Units that come out as zero are skipped without using up precision. For 93784005 ms and
        // precision 3: one day leaves 7384005, two hours leave 184005, then three minutes use up
        // the precision, giving "1天2小时3分钟".
        for (int i = 0; i < units.length && precision > 0; i++) {
            if (span >= unitLen[i]) {
                long mode = span / unitLen[i];
                span -= mode * unitLen[i];
                sb.append(mode).append(units[i]);
                precision--;
            }
        }
        return sb.toString();
    }

    /**
     * 友好的时间描述：刚刚、N秒前、N分钟前、今天、昨天或日期
     */
    public static String getFriendlyTimeSpanByNow(Date date) {
        long now = System.currentTimeMillis();
        long span = now - date.getTime();
        // Future times get the full date and time.
        if (span < 0) {
            return date2String(date);
        }
        if (span < 1000) {
            return "刚刚";
        } else if (span < 60000) {
            return span / 1000 + "秒前";
        } else if (span < 3600000) {
            // Anything under an hour reports minutes, even across midnight.
            return span / 60000 + "分钟前";
        }
        // Adding the zone offset turns now into local time, and the remainder modulo one day is
        // the time since local midnight; subtracting it from now gives the start of today in local
        // time.
        long todayStart = now - (now + java.util.TimeZone.getDefault().getOffset(now)) % 86400000L;
        if (date.getTime() >= todayStart) {
            return date2String(date, "今天HH:mm");
        } else if (date.getTime() >= todayStart - 86400000L) {
            return date2String(date, "昨天HH:mm");
        }
        return date2String(date, "yyyy-MM-dd");
    }
}
