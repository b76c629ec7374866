/*
 * Mutable record of one order, with a private field and a matching getter and setter for each one.
 * None of them validate, convert or copy anything, so each getter returns exactly what the last
 * setter stored. Unset int and double fields read as 0 and 0.0, and unset String and Date fields
 * read as null. Related fields differ in type: createdTime is a Date while updatedTime is a
 * String, and createdBy is an int while updatedBy is a String. Code that fills both of a pair must
 * convert each side separately.
 */
package com.taldetor.carej.ui.boss.entity;

import java.util.Date;

public class OrderHistory {
    /**
     * Held as a double, so amounts are binary floating-point values; summing many can show
     * rounding drift, as 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double amountReal;
    private String businessType;
    private String carCategory;
    private String carNumber;
    /**
     * Stored as an int, unlike updatedBy below, which is a String.
     */
    private int createdBy;
    /**
     * The same mutable Date instance given to the setter is kept and handed back by the getter, so
     * changing it through either side changes what this object reports.
     */
    private Date createdTime;
    /**
     * Int with no range check; reads 0 when never set.
     */
    private int delFlag;
    private int id;
    /**
     * initMil and initOil are kept as text, so no numeric parsing or validation happens here.
     */
    private String initMil;
    private String initOil;
    private String orderNumber;
    private int orgId;
    private String outNumber;
    private String path;
    private Date preOutTime;
    private String remark;
    private String repairPhone;
    private String repairUser;
    private String resId;
    private String servicingType;
    private String state;
    private String stateText;
    private String updatedBy;
    /**
     * Text rather than a Date, unlike createdTime, welcomeTime and preOutTime.
     */
    private String updatedTime;
    private int userId;
    private String userName;
    private String userPhone;
    private String welcomeName;
    private Date welcomeTime;
    private int welcomeUserId;

    public double getAmountReal() {
        return amountReal;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCarCategory() {
        return carCategory;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    /**
     * Returns the stored reference itself, so callers share the instance with this object.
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

    public String getInitMil() {
        return initMil;
    }

    public String getInitOil() {
        return initOil;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getOutNumber() {
        return outNumber;
    }

    public String getPath() {
        return path;
    }

    public Date getPreOutTime() {
        return preOutTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getRepairPhone() {
        return repairPhone;
    }

    public String getRepairUser() {
        return repairUser;
    }

    public String getResId() {
        return resId;
    }

    public String getServicingType() {
        return servicingType;
    }

    public String getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getWelcomeName() {
        return welcomeName;
    }

    public Date getWelcomeTime() {
        return welcomeTime;
    }

    public int getWelcomeUserId() {
        return welcomeUserId;
    }

    /**
     * Accepts any double, including negatives and NaN, without checking.
     */
    public void setAmountReal(double amountReal) {
        this.amountReal = amountReal;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCarCategory(String carCategory) {
        this.carCategory = carCategory;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitMil(String initMil) {
        this.initMil = initMil;
    }

    public void setInitOil(String initOil) {
        this.initOil = initOil;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOutNumber(String outNumber) {
        this.outNumber = outNumber;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPreOutTime(Date preOutTime) {
        this.preOutTime = preOutTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepairPhone(String repairPhone) {
        this.repairPhone = repairPhone;
    }

    public void setRepairUser(String repairUser) {
        this.repairUser = repairUser;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setServicingType(String servicingType) {
        this.servicingType = servicingType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    /**
     * Takes a String even though setCreatedBy takes an int.
     */
    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setWelcomeName(String welcomeName) {
        this.welcomeName = welcomeName;
    }

    public void setWelcomeTime(Date welcomeTime) {
        this.welcomeTime = welcomeTime;
    }

    public void setWelcomeUserId(int welcomeUserId) {
        this.welcomeUserId = welcomeUserId;
    }
}
