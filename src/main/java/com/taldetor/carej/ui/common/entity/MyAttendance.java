/*
 * Groups one day's attendance entries in list, with a double timeLong and an isExpand flag that
 * starts false.
 */
package com.taldetor.carej.ui.common.entity;

import java.util.List;

/**
 * @Description:考勤记录父数据
 */
public class MyAttendance {

    public String day;
    public List<MyAttendanceSub> list;
    public double timeLong;
    public String timeRecord;
    public boolean isExpand = false;
}
