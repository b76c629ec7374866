/*
 * Builds the day lists behind the month and week grids from date strings and does small date
 * arithmetic on them. getMonthDays returns one DateEntity per day of a month, led by blank entries
 * that put the first day in its weekday column. It also records in the shared static todayIndex
 * where the requested date sits, and callers read that index through getTodayIndex right after.
 * getWeekDays returns the seven days from the Sunday of a date's week. In the Calendar-based
 * methods a parse failure is printed and the current time is used instead.
 */
package com.taldetor.calendarview.util;

import com.taldetor.calendarview.entity.DateEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	/**
	 * Shared yyyy-MM-dd parser and formatter for getWeekDays, isToday and addDays.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");

	/**
	 * Index in the last getMonthDays result whose date equals its argument; it starts at -1, and a
	 * call with no match leaves the previous value.
	 */
	public static int todayIndex = -1;

	public static int getTodayIndex() {
		return todayIndex;
	}

	/**
	 * parse(String) reads only the leading yyyy-MM and ignores the rest, so after a successful
	 * parse the day is dropped and the result is the first of a month: "2024-03-15" with -1 gives
	 * "2024-02-01".
	 */
	public static String addMonths(String month, int addKey) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(new SimpleDateFormat("yyyy-MM").parse(month));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// The lenient Calendar carries an out-of-range month into the year: January with -1 sets
		// month -1, which becomes December of the year before.
		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + addKey);
		Date date = calendar.getTime();
		// 日期实例化 时分秒都为0
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String newDate = format.format(date);
		return newDate;
	}

	/**
	 * Starts at day 1 of the month named by the leading yyyy-MM of currentDate and walks forward
	 * one day at a time; the full currentDate is still needed for the todayIndex match.
	 */
	public static ArrayList<DateEntity> getMonthDays(String currentDate) {
		ArrayList<DateEntity> dates = new ArrayList<DateEntity>();

		Calendar calendar = Calendar.getInstance();
		try {
			calendar
					.setTime(new SimpleDateFormat("yyyy-MM").parse(currentDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Days in that month, e.g. 29 for February 2024.
		int days = calendar.getActualMaximum(Calendar.DATE);

		for (int i = 1; i <= days; i++) {
			DateEntity dateEntity = new DateEntity();
			dateEntity.date = padTwoDigits(calendar.get(Calendar.YEAR)) + "-"
					+ padTwoDigits((calendar.get(Calendar.MONTH) + 1)) + "-"
					+ padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH));
			dateEntity.millis = calendar.getTimeInMillis();
			dateEntity.weekNum = calendar.get(Calendar.DAY_OF_WEEK);
			dateEntity.day = padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH));
			dateEntity.weekName = getWeekName(dateEntity.weekNum);
			dateEntity.isToday = isToday(dateEntity.date);
			// Only the month list fills lunar; getWeekDays leaves it null.
			dateEntity.lunar = getDateInfo(dateEntity.date);

			// Advance only after every field has been read from the current day.
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			dates.add(dateEntity);
		}
		int weekNum = dates.get(0).weekNum;

		// Sunday is 1 and takes column 0, so a month starting on Wednesday (4) gets 3 blank cells
		// and its first day lands at index 3.
		weekNum = weekNum - 1;

		for (int i = 0; i < weekNum; i++) {
			DateEntity dateEntity = new DateEntity();
			dates.add(0, dateEntity);
		}

		// Blank cells have a null date and never match; without a match todayIndex keeps its
		// earlier value.
		for (int i = 0; i < dates.size(); i++) {
			if (currentDate.equals(dates.get(i).date)) {
				todayIndex = i;
			}
		}

		return dates;
	}

	/**
	 * Parses the full yyyy-MM-dd date, then set(DAY_OF_WEEK, 1) moves to the Sunday of that date's
	 * week as the Calendar's locale defines it, and seven consecutive days follow.
	 */
	public static ArrayList<DateEntity> getWeekDays(String currentDate) {

		ArrayList<DateEntity> dates = new ArrayList<DateEntity>();

		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(dateFormat.parse(currentDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		calendar.set(Calendar.DAY_OF_WEEK, 1);

		for (int i = 0; i < 7; i++) {
			DateEntity dateEntity = new DateEntity();
			dateEntity.date = padTwoDigits(calendar.get(Calendar.YEAR)) + "-"
					+ padTwoDigits((calendar.get(Calendar.MONTH) + 1)) + "-"
					+ padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH));
			dateEntity.millis = calendar.getTimeInMillis();
			dateEntity.day = padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH));
			dateEntity.weekNum = calendar.get(Calendar.DAY_OF_WEEK);
			dateEntity.weekName = getWeekName(dateEntity.weekNum);
			dateEntity.isToday = isToday(dateEntity.date);
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			dates.add(dateEntity);
		}

		return dates;

	}

	/**
	 * One formatter per thread, used only by isToday.
	 */
	private static final ThreadLocal<SimpleDateFormat> threadDateFormat = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	/**
	 * Compares both dates as yyyy-MM-dd strings, so any time of day is ignored; an unparsable date
	 * gives false.
	 */
	public static boolean isToday(String date) {
		Date date1 = null;
		try {
			date1 = dateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Date tempDate = new Date();
		if (date1 != null
				&& threadDateFormat.get().format(tempDate)
						.equals(threadDateFormat.get().format(date1))) {
			return true;
		}
		return false;
	}

	/**
	 * Prefixes 0 to values up to 9: 7 gives "07", 12 stays "12".
	 */
	public static String padTwoDigits(int num) {
		return String.valueOf((num > 9) ? num : "0" + num);
	}

	/**
	 * Maps Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, to Chinese weekday names;
	 * any other value gives an empty string.
	 */
	private static String getWeekName(int weekNum) {
		String weekName = "";
		switch (weekNum) {

		case 1:
			weekName = "星期日";
			break;

		case 2:
			weekName = "星期一";
			break;

		case 3:
			weekName = "星期二";
			break;

		case 4:
			weekName = "星期三";
			break;

		case 5:
			weekName = "星期四";
			break;

		case 6:
			weekName = "星期五";
			break;

		case 7:
			weekName = "星期六";
			break;
		}
		return weekName;
	}

	/**
	 * Parses with DateInfo's own format, then returns the text of a DateInfo built for that day.
	 */
	public static String getDateInfo(String date) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(DateInfo.dateFormat.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		DateInfo dateInfo = new DateInfo(calendar);
		return dateInfo.toString();
	}

	public static String addDays(String currentDate, int days) {

		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(dateFormat.parse(currentDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// add() carries over month and year ends: "2024-02-27" plus 7 gives "2024-03-05".
		calendar.add(Calendar.DATE, days);
		Date date = calendar.getTime();
		return dateFormat.format(date);
	}

	/**
	 * 格式化原始日期格式
	 * 
	 * @param reDate
	 * @param formatType
	 *            解析和输出共用的日期格式，如 yyyy-MM
	 * @return 新日期格式
	 */
	public static String reformatDate(String reDate, String formatType) {
		// Parsing and formatting with the same pattern trims trailing text: "2024-03-15" with
		// "yyyy-MM" gives "2024-03".
		SimpleDateFormat format = new SimpleDateFormat(formatType);
		Date date = null;// 从原始字段获取日期
		try {
			date = format.parse(reDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A date that does not parse is returned as it was.
		return date == null ? reDate : format.format(date);
	}

	/**
	 * 获取当前精确日期和时间
	 * 
	 * @return String
	 */
	public static String formatNow(String formatType) {
		SimpleDateFormat format = new SimpleDateFormat(formatType);
		Date date = new Date(System.currentTimeMillis());
		return format.format(date);
	}

}
