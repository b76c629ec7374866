/*
 * The constructor converts a Gregorian Calendar into a lunar month, day and leap flag once, and
 * toString renders the cell label from those fields.
 */
package com.taldetor.calendarview.util;

import android.icu.util.ChineseCalendar;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 公历日期对应的农历，toString 给出日历格子里显示的文字：初一显示月份（如"正月"、"闰四月"），
 * 其余日子显示日（如"初五"、"廿三"）。农历换算用系统的 ChineseCalendar，低于 Android 7.0 时为空串。
 */
public class DateInfo {
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
	private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
	private static final String[] DAY_UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

	private int lunarMonth;
	private int lunarDay;
	private boolean leapMonth;
	private boolean available;

	public DateInfo(Calendar calendar) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			ChineseCalendar chinese = new ChineseCalendar(calendar.getTime());
			// ChineseCalendar counts months from 0, so adding 1 gives 1 to 12, matching
			// MONTH_NAMES at lunarMonth - 1.
			lunarMonth = chinese.get(ChineseCalendar.MONTH) + 1;
			lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
			leapMonth = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
			available = true;
		}
	}

	private String dayName() {
		switch (lunarDay) {
			case 10:
				return "初十";
			case 20:
				return "二十";
			case 30:
				return "三十";
			default:
				// The tens digit picks the prefix and the units digit the numeral: 5 gives 初五, 15
				// gives 十五 and 23 gives 廿三. 10 and 20 are handled above because the tables would
				// give 十十 and 廿十.
				return DAY_TENS[lunarDay / 10] + DAY_UNITS[lunarDay % 10];
		}
	}

	@Override
	public String toString() {
		if (!available) {
			return "";
		}
		if (lunarDay == 1) {
			// For example, the first day of a leap fourth month gives 闰四月.
			return (leapMonth ? "闰" : "") + MONTH_NAMES[lunarMonth - 1] + "月";
		}
		return dayName();
	}
}
