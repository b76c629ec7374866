/*
 * Holds one calendar cell that DateUtil fills field by field; weekNum is Calendar.DAY_OF_WEEK (1
 * is Sunday), and padding cells keep every field at its default, so their date is null.
 */
package com.taldetor.calendarview.entity;

public class DateEntity {
	public long millis;
	public int weekNum;
	public String weekName;
	public String date;
	public String day;
	public boolean isToday;
	public String lunar;

	@Override
	public String toString() {
		return "DateEntity{" +
				"million=" + millis +
				", weekName='" + weekName + '\'' +
				", weekNum=" + weekNum +
				", date='" + date + '\'' +
				", isToday=" + isToday +
				", day='" + day + '\'' +
				", luna='" + lunar + '\'' +
				'}';
	}
}
