/*
 * Holds one appointment order as a mutable bean. Each private field is read through its getter and
 * replaced through its setter, with no logic between them, so whatever a caller sets is exactly
 * what every later reader gets. Coded values sit beside display text (state and stateText, status
 * and statusText, from and fromText, servicingType and servicingTypeText), and nothing here keeps
 * each pair in step. Times are kept as strings, so any parsing or formatting happens outside this
 * class.
 */
package com.taldetor.carej.ui.adviser.entity;

/**
 * @describe：预约单数据bean
 */

public class AppointmentOrder {

    /**
     * A new instance starts with every String field null and every int field 0, and stays that way
     * until the matching setter runs, so readers of a partly filled order must handle null.
     */
    private String carNumber;
    private String createdBy;
    private String createdTime;
    private String dateTime;
    /**
     * delFlag is an int with no range check; a fresh bean reads 0 here.
     */
    private int delFlag;
    private String from;
    private String fromText;
    /**
     * id, orgId and delFlag are primitive ints, so an absent value cannot be told apart from 0,
     * unlike the String fields, which read null when unset.
     */
    private int id;
    private String openid;
    private String orderNumber;
    private int orgId;
    private String phone;
    private String remark;
    private String servicingType;
    private String servicingTypeText;
    /**
     * staffId is held as a String, while id and orgId are ints, so comparing staff ids with those
     * needs a conversion outside this class.
     */
    private String staffId;
    private String staffName;
    /**
     * state, status and their text fields are separate; setting state does not change stateText,
     * so a caller updating one must set the other as well.
     */
    private String state;
    private String stateText;
    private String status;
    private String statusText;
    private String updatedBy;
    private String updatedTime;
    private String userName;

//--------------------------------------getter

    public String getCarNumber() {
        return carNumber;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getFrom() {
        return from;
    }

    public String getFromText() {
        return fromText;
    }

    public int getId() {
        return id;
    }

    public String getOpenid() {
        return openid;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getServicingType() {
        return servicingType;
    }

    public String getServicingTypeText() {
        return servicingTypeText;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getUserName() {
        return userName;
    }

//--------------------------------------setter

    public void setCarNumber(String carNumber) {
        // Setters store the argument as given, null or empty included, with no trimming or format
        // check.
        this.carNumber = carNumber;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFromText(String fromText) {
        this.fromText = fromText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServicingType(String servicingType) {
        this.servicingType = servicingType;
    }

    public void setServicingTypeText(String servicingTypeText) {
        this.servicingTypeText = servicingTypeText;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
