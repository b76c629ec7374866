/*
 * Serializable data for one person in a reimbursement's approval trail, used for checkers, CC
 * members and the applicant alike, which only staffType tells apart. It has accessors only, and
 * Reimbursement holds these records in checkList and sendList.
 */
package com.taldetor.carej.ui.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * @Description:报销审核记录（审核人或抄送人）
 */
public class ReimbCheck implements Serializable {

    /**
     * Set by the screen: 0 checker (the default), 1 CC member, 2 the applicant.
     */
    private int staffType;
    private String name;
    private String stateText;
    /**
     * Null while the step is still pending.
     */
    private Date checkdTime;
    private Date createdTime;
    /**
     * An ArrayList, which is serializable, so the pictures travel with the record; it stays null
     * if never set.
     */
    private ArrayList<String> picList;

    public int getStaffType() {
        return staffType;
    }

    public String getName() {
        return name;
    }

    public String getStateText() {
        return stateText;
    }

    public Date getCheckdTime() {
        return checkdTime;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public ArrayList<String> getPicList() {
        return picList;
    }

    public void setStaffType(int staffType) {
        this.staffType = staffType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public void setCheckdTime(Date checkdTime) {
        this.checkdTime = checkdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }
}
