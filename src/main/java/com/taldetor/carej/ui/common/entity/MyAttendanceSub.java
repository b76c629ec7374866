/*
 * One attendance punch record in public fields with no logic. Every value is a string except id,
 * orgId and staffId, so dakaDay and dakaTime stay unparsed text.
 */
package com.taldetor.carej.ui.common.entity;

/**
 * @Description:考勤记录子数据
 */
public class MyAttendanceSub {

    public String createdBy;
    public String createdTime;
    public String dakaDay;
    public String dakaTime;
    public String dakaType;
    public String dakaTypeText;
    public String delFlag;
    public String deviceNo;
    public int id;
    public String kqCode;
    public int orgId;
    public int staffId;
    public String staffName;
    public String state;
    public String stateText;
    public String updatedBy;
    public String updatedTime;
}
