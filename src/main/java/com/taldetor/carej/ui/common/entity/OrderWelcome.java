/*
 * Plain data holder for the registration details of one car visit, with a getter and setter for
 * each field and no logic between them. Every field is an object type, so any field never set
 * stays null and readers have to check before use.
 */
package com.taldetor.carej.ui.common.entity;

import java.util.Date;

/**
 * 车辆迎宾登记信息（订单回复里的 carWelcome）
 */
public class OrderWelcome {

    /**
     * orderNumber and outNumber are separate values, and nothing here ties one to the other.
     */
    private String orderNumber;
    private String outNumber;
    private String carNumber;
    private String carCategory;
    private String userName;
    private String userPhone;
    /**
     * The repair contact is stored apart from userName and userPhone, so the two contacts can
     * differ.
     */
    private String repairUser;
    private String repairPhone;
    private String welcomeName;
    /**
     * Kept as text, like the mileage the pick-up screen sends.
     */
    private String initMil;
    private String remark;
    /**
     * A Date rather than formatted text, so a screen has to format it before showing it.
     */
    private Date createdTime;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOutNumber() {
        return outNumber;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarCategory() {
        return carCategory;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getRepairUser() {
        return repairUser;
    }

    public String getRepairPhone() {
        return repairPhone;
    }

    public String getWelcomeName() {
        return welcomeName;
    }

    public String getInitMil() {
        return initMil;
    }

    public String getRemark() {
        return remark;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOutNumber(String outNumber) {
        this.outNumber = outNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarCategory(String carCategory) {
        this.carCategory = carCategory;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setRepairUser(String repairUser) {
        this.repairUser = repairUser;
    }

    public void setRepairPhone(String repairPhone) {
        this.repairPhone = repairPhone;
    }

    public void setWelcomeName(String welcomeName) {
        this.welcomeName = welcomeName;
    }

    public void setInitMil(String initMil) {
        this.initMil = initMil;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }
}
