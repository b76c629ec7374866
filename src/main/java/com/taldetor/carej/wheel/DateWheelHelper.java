/*
 * Fills the year, month and day wheels with numeric adapters, then positions them. The day wheel's
 * length comes from daysOfMonth for the given year and month.
 */
package com.taldetor.carej.wheel;

/**
 * 年、月、日三个滚轮的初始化。年滚轮从 START_YEAR 开始，所以年份 = 下标 + START_YEAR；
 * 月、日的下标 = 数值 - 1。
 */
public class DateWheelHelper {
    public static final int START_YEAR = 1900;
    public static final int END_YEAR = 2100;

    private WheelView yearWheel, monthWheel, dayWheel;

    public DateWheelHelper(WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
    }

    /**
     * month 为 1-12；先设好各滚轮的数据再定位，定位时会触发已注册的监听
     */
    public void init(int year, int month, int day) {
        // A null format shows plain years. The range has 201 entries, e.g. year 2024 is index 124.
        yearWheel.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR, null));
        yearWheel.setCyclic(false);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
        monthWheel.setCyclic(true);
        // This helper sizes the day wheel only here, for the initial year and month.
        dayWheel.setAdapter(new NumericWheelAdapter(1, daysOfMonth(year, month), "%02d"));
        dayWheel.setCyclic(true);

        yearWheel.setCurrentItem(year - START_YEAR);
        monthWheel.setCurrentItem(month - 1);
        dayWheel.setCurrentItem(day - 1);
    }

    /**
     * 某年某月的天数，闰年二月 29 天
     */
    static int daysOfMonth(int year, int month) {
        switch (month) {
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                // Leap years are divisible by 4 but not by 100, or are divisible by 400: 2000 is a
                // leap year, 1900 is not, and 2024 is.
                boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                return leap ? 29 : 28;
            // Covers months 1, 3, 5, 7, 8, 10 and 12, and also any value outside 1 to 12.
            default:
                return 31;
        }
    }
}
