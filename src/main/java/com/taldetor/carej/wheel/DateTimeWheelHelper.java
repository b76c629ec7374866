/*
 * Sets up five wheels for picking a date and time. Year, month and day are handed to
 * DateWheelHelper, and hour and minute are filled here. All adapters are installed before any
 * wheel is positioned, so listeners fired while positioning find every wheel already holding data.
 */
package com.taldetor.carej.wheel;

/**
 * 年、月、日、时、分五个滚轮的初始化。年月日同 DateWheelHelper；
 * 小时只列营业时间 START_HOUR 到 END_HOUR，所以小时 = 下标 + START_HOUR；分钟下标即分钟数。
 */
public class DateTimeWheelHelper {
    public static final int START_HOUR = 7;
    public static final int END_HOUR = 23;

    private WheelView yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;

    public DateTimeWheelHelper(WheelView yearWheel, WheelView monthWheel, WheelView dayWheel,
                               WheelView hourWheel, WheelView minuteWheel) {
        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
    }

    public void init(int year, int month, int day, int hour, int minute) {
        // Hours 7 through 23 make 17 items, and index 0 shows 07.
        hourWheel.setAdapter(new NumericWheelAdapter(START_HOUR, END_HOUR, "%02d"));
        hourWheel.setCyclic(true);
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
        minuteWheel.setCyclic(true);

        new DateWheelHelper(yearWheel, monthWheel, dayWheel).init(year, month, day);
        // 早于 START_HOUR 的时间停在第一项
        hourWheel.setCurrentItem(hour - START_HOUR);
        minuteWheel.setCurrentItem(minute);
    }
}
