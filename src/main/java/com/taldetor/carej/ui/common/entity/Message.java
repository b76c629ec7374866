/*
 * Holds one notice message for a receiver as private fields, each with a getter and setter and no
 * other logic. It links to its notice by noticeId and to a task by taskId, and it carries read
 * state as readFlag with its readFlagText label. Time values are split by type: createdTime and
 * noticeTime are Date, while noticeByTime, readTime and updatedTime stay text.
 */
package com.taldetor.carej.ui.common.entity;

import java.util.Date;

/**
 * @Description:消息实体类
 */
public class Message {

    private int id;
    /**
     * noticeId is int but taskId is String, so an unset noticeId reads 0 while an unset taskId
     * reads null.
     */
    private int noticeId;
    private String taskId;
    private String state;
    private String stateText;
    private int receiver;
    private String noticeByName;
    private String noticeByTime;
    private String title;
    private String content;
    /**
     * readFlag is a code kept beside readFlagText, and setReadFlag does not change the label, so
     * both are set together to stay consistent.
     */
    private String readFlag;
    private String readFlagText;
    private String readTime;
    private int orgId;
    /**
     * createdBy is int while updatedBy is String, so comparing the two needs a conversion.
     */
    private int createdBy;

    private Date createdTime;
    private String updatedBy;
    private String updatedTime;
    /**
     * An unset delFlag reads 0, the same as an explicit 0.
     */
    private int delFlag;

    private Date noticeTime;

    public String getContent() {
        return content;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    /**
     * Returns the held Date itself, so changing it through the result changes this message too.
     */
    public Date getCreatedTime() {
        return createdTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getId() {
        return id;
    }

    public String getNoticeByName() {
        return noticeByName;
    }

    public String getNoticeByTime() {
        return noticeByTime;
    }

    public int getNoticeId() {
        return noticeId;
    }

    /**
     * noticeTime is separate from the text noticeByTime, and neither is derived from the other.
     */
    public Date getNoticeTime() {
        return noticeTime;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public String getReadFlagText() {
        return readFlagText;
    }

    public String getReadTime() {
        return readTime;
    }

    public int getReceiver() {
        return receiver;
    }

    public String getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that Date show through
     * getCreatedTime.
     */
    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNoticeByName(String noticeByName) {
        this.noticeByName = noticeByName;
    }

    public void setNoticeByTime(String noticeByTime) {
        this.noticeByTime = noticeByTime;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setNoticeTime(Date noticeTime) {
        this.noticeTime = noticeTime;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    /**
     * Stores null as given; there is no default label or code.
     */
    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public void setReadFlagText(String readFlagText) {
        this.readFlagText = readFlagText;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public void setReceiver(int receiver) {
        this.receiver = receiver;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
