/*
 * Serializable reimbursement form with its items and two approval trails, exposed through plain
 * getters and setters with no logic. Numeric fields are primitives, so unset ones read 0, while
 * strings, dates and lists read null. Codes such as expenseType and status sit next to the display
 * texts expenseTypeText and statusText, and nothing here derives one from the other.
 */
package com.taldetor.carej.ui.common.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * @Description:费用报销单
 */
public class Reimbursement implements Serializable {

    private int id;
    private String expenseNumber;
    private String expenseType;
    private String expenseTypeText;
    /**
     * Staff id of the person the expense is for.
     */
    private int expenseStaff;
    /**
     * Display name for expenseStaff; the two are set separately, so nothing keeps them matched.
     */
    private String expenseStaffName;
    private String orderNumber;
    private String carNumber;
    /**
     * amount and amountCount are both plain doubles; this class computes neither from the other or
     * from itemList.
     */
    private double amount;
    private double amountCount;
    private String mark;
    private String remark;
    /**
     * BXOS1 and BXOS2 are still being checked; a BXOS0 one can be submitted again.
     */
    private String status;
    private String statusText;
    /**
     * 1 when the logged-in staff may check this reimbursement.
     */
    private int canCheck;
    /**
     * Staff id stored as an int, like expenseStaff, so an unset value reads 0.
     */
    private int createdBy;
    private Date createdTime;
    /**
     * The form's items; null until set.
     */
    private List<ReimbItem> itemList;
    /**
     * checkList and sendList share the ReimbCheck type; the list an entry sits in, and the
     * staffType the screen sets on it, tell the roles apart.
     */
    private List<ReimbCheck> checkList;
    private List<ReimbCheck> sendList;

    public int getId() {
        return id;
    }

    public String getExpenseNumber() {
        return expenseNumber;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public String getExpenseTypeText() {
        return expenseTypeText;
    }

    public int getExpenseStaff() {
        return expenseStaff;
    }

    public String getExpenseStaffName() {
        return expenseStaffName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public double getAmount() {
        return amount;
    }

    public double getAmountCount() {
        return amountCount;
    }

    public String getMark() {
        return mark;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    /**
     * An int rather than a boolean, so callers compare it with 1.
     */
    public int getCanCheck() {
        return canCheck;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public List<ReimbItem> getItemList() {
        return itemList;
    }

    public List<ReimbCheck> getCheckList() {
        return checkList;
    }

    public List<ReimbCheck> getSendList() {
        return sendList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setExpenseNumber(String expenseNumber) {
        this.expenseNumber = expenseNumber;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public void setExpenseTypeText(String expenseTypeText) {
        this.expenseTypeText = expenseTypeText;
    }

    public void setExpenseStaff(int expenseStaff) {
        this.expenseStaff = expenseStaff;
    }

    public void setExpenseStaffName(String expenseStaffName) {
        this.expenseStaffName = expenseStaffName;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountCount(double amountCount) {
        this.amountCount = amountCount;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * No check happens here, so any status code is stored as given.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setCanCheck(int canCheck) {
        this.canCheck = canCheck;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getItemList.
     */
    public void setItemList(List<ReimbItem> itemList) {
        this.itemList = itemList;
    }

    public void setCheckList(List<ReimbCheck> checkList) {
        this.checkList = checkList;
    }

    public void setSendList(List<ReimbCheck> sendList) {
        this.sendList = sendList;
    }
}
