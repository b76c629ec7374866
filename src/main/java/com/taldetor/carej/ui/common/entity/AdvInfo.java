/*
 * Holds one notice record as public fields with no logic. Times are kept as strings, while id,
 * orgId, createdBy and delFlag are ints and read 0 when unset.
 */
package com.taldetor.carej.ui.common.entity;

/**
 * @Description:广告信息
 */
public class AdvInfo {

    public int id;

    public String type;

    public String typeText;

    public String title;

    public String content;

    public String needPush;

    public String state;

    public String stateText;

    public String noticeByName;

    public String noticeByTime;

    public String orderNumber;

    public String updatedTime;

    public String createdTime;

    public int orgId;

    public int createdBy;

    public String updatedBy;

    public int delFlag;


}
