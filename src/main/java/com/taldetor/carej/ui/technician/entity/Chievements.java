/*
 * Holds one record linking a staff member to an order and an item, with amounts, two ratios, order
 * numbers, a car plate, status texts, and audit names and times. It is a plain mutable bean: each
 * of its fields has a getter and a setter that read or write it directly, with no checks,
 * conversions or derived values. Instances are filled field by field through setters, and the only
 * default beyond Java's own is the empty type.
 */
package com.taldetor.carej.ui.technician.entity;

import java.util.Date;

public class Chievements {
    /**
     * Fields without an initializer start with Java defaults until a setter runs: null for the
     * String and Date fields, and 0 for the int and double ones.
     */
    private String  accountTypeText;
    /**
     * The three amount fields are plain doubles; nothing here ties them together or rounds them.
     */
    private double  amountGs;
    private double  amountReal;
    private double  amountTc;
    private String  carNumber;       //车牌
    /**
     * Date fields are stored by reference: the getter returns the same Date object the setter
     * received, so changing that object outside changes this record.
     */
    private Date    cashTime;
    private String  checkdBy;
    private Date    checkdTime;
    private String  cmOrderStatusText;//订单状态描述
    private String  createdBy;
    private Date    createdTime;
    /**
     * Kept as a raw int; no meaning for its values is checked or defined here.
     */
    private int     delFlag;
    private String  from;
    private String  fromName;
    private String  groupName;        //员工小组
    /**
     * id, staffId, orgId and orderCarServicingId read as 0 when never set, which cannot be told
     * apart from a real 0.
     */
    private int     id;
    /**
     * Both ratios are stored as given; nothing here fixes whether they are fractions or
     * percentages.
     */
    private double  incomeRatioGr;    //个人比例
    private double  incomeRatioZ;     //项目比例
    private String  itemName;        //项目名称
    private int     orderCarServicingId;
    /**
     * orderId is text while the other ids are ints, so comparing it needs equals rather than ==.
     */
    private String  orderId;
    private String  orderNumberCm;
    private String  orderNumberWx;
    private int     orgId;

    private int     staffId;         //员工id
    private String  staffName;       //员工名字
    /**
     * state has a companion stateText. Both are set independently, so nothing keeps them in step.
     */
    private String  state;
    private String  stateText;
    private String  status;           //计提状态描述
    /**
     * This is the only field with an initializer: getType returns "" rather than null until
     * setType runs, though setType(null) still stores null.
     */
    private String  type = "";
    private String  updatedBy;
    private Date    updatedTime;
    /**
     * userName and staffName are separate fields with no link kept between them.
     */
    private String  userName;

    /**
     * Getters return fields unchanged, with no fallback for unset values.
     */
    public String getAccountTypeText() {
        return accountTypeText;
    }

    public double getAmountGs() {
        return amountGs;
    }

    public double getAmountReal() {
        return amountReal;
    }

    public double getAmountTc() {
        return amountTc;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public Date getCashTime() {
        return cashTime;
    }

    public String getCheckdBy() {
        return checkdBy;
    }

    public Date getCheckdTime() {
        return checkdTime;
    }

    public String getCmOrderStatusText() {
        return cmOrderStatusText;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getFrom() {
        return from;
    }

    public String getFromName() {
        return fromName;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getId() {
        return id;
    }

    public double getIncomeRatioGr() {
        return incomeRatioGr;
    }

    public double getIncomeRatioZ() {
        return incomeRatioZ;
    }

    public String getItemName() {
        return itemName;
    }

    public int getOrderCarServicingId() {
        return orderCarServicingId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumberCm() {
        return orderNumberCm;
    }

    public String getOrderNumberWx() {
        return orderNumberWx;
    }

    public int getOrgId() {
        return orgId;
    }

    public int getStaffId() {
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

    public String getType() {
        return type;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public Date getUpdatedTime() {
        return updatedTime;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters store their argument as is, including null, with no validation or change
     * notification.
     */
    public void setAccountTypeText(String accountTypeText) {
        this.accountTypeText = accountTypeText;
    }

    public void setAmountGs(double amountGs) {
        this.amountGs = amountGs;
    }

    public void setAmountReal(double amountReal) {
        this.amountReal = amountReal;
    }

    public void setAmountTc(double amountTc) {
        this.amountTc = amountTc;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCashTime(Date cashTime) {
        this.cashTime = cashTime;
    }

    public void setCheckdBy(String checkdBy) {
        this.checkdBy = checkdBy;
    }

    public void setCheckdTime(Date checkdTime) {
        this.checkdTime = checkdTime;
    }

    public void setCmOrderStatusText(String cmOrderStatusText) {
        this.cmOrderStatusText = cmOrderStatusText;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncomeRatioGr(double incomeRatioGr) {
        this.incomeRatioGr = incomeRatioGr;
    }

    public void setIncomeRatioZ(double incomeRatioZ) {
        this.incomeRatioZ = incomeRatioZ;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOrderCarServicingId(int orderCarServicingId) {
        this.orderCarServicingId = orderCarServicingId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumberCm(String orderNumberCm) {
        this.orderNumberCm = orderNumberCm;
    }

    public void setOrderNumberWx(String orderNumberWx) {
        this.orderNumberWx = orderNumberWx;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    /**
     * Setting staffId does not change staffName or groupName; each must be set on its own.
     */
    public void setStaffId(int staffId) {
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
