/*
 * Serializable record of one repair task on a work order, carrying its item, billing, technicians,
 * photo rules, parts and history. It has no logic of its own: every field is set and read through
 * plain accessors, and list fields stay null until set.
 */
package com.taldetor.carej.entity;

import com.taldetor.carej.ui.adviser.entity.ModifyItemHistory;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 工单上的维修任务
 */
public class OrderModifyTask implements Serializable {
    /**
     * id is an int while orderId is text; both are kept as given.
     */
    private int id;
    private String orderId;
    private String orderNumber;
    private String carNumber;
    /**
     * Another int identifier kept beside id; all int ids default to 0 when absent.
     */
    private int orderCarServicingId;
    /**
     * name, itemName and servicingItemName are three independent strings; nothing here fills one
     * from another.
     */
    private String name;
    private String itemName;
    private String servicingItemName;
    private String path;
    private String accountType;//AT_KH 客户付费
    /**
     * accountTypeName and accountTypeText are separate display strings for the account type.
     */
    private String accountTypeName;
    private String accountTypeText;
    /**
     * unitTime, unitPrice and amount are stored separately; amount is not computed from the other
     * two in this class.
     */
    private float unitTime;
    private float unitPrice;
    private float amount;
    /**
     * claimId defaults to 0 when no claim is set.
     */
    private int claimId;
    private String claimName;
    private int createdBy;
    /**
     * Created and updated times are Date objects, unlike lastWxTime, which stays a string.
     */
    private Date createdTime;
    private Date updatedTime;
    private String fromText;
    private String remark;
    private String jishi;//技师姓名, 逗号分隔
    private String jishiId;//技师 id, 逗号分隔
    private String taskState;//技师任务状态, 逗号分隔
    /**
     * taskStatus is a separate field from the comma list in taskState; nothing here derives one
     * from the other.
     */
    private String taskStatus;
    private String state;
    /**
     * stateText is kept beside state and not derived from it.
     */
    private String stateText;
    private String lastWxTime;//上次维修时间
    /**
     * picsRule is a single string kept apart from picsList; nothing here builds one from the
     * other.
     */
    private String picsRule;
    /**
     * Declared as ArrayList, not List, so its setter accepts only that class.
     */
    private ArrayList<ModifyItemPhoto> picsList;
    /**
     * Parts and history lists are held by reference and may be null.
     */
    private List<CarParts> servicingGoodsList;
    private List<ModifyItemHistory> historyList;
    /**
     * checked defaults to false and is independent of the other fields.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public int getOrderCarServicingId() {
        return orderCarServicingId;
    }

    public void setOrderCarServicingId(int orderCarServicingId) {
        this.orderCarServicingId = orderCarServicingId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getServicingItemName() {
        return servicingItemName;
    }

    public void setServicingItemName(String servicingItemName) {
        this.servicingItemName = servicingItemName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    public String getAccountTypeText() {
        return accountTypeText;
    }

    public void setAccountTypeText(String accountTypeText) {
        this.accountTypeText = accountTypeText;
    }

    public float getUnitTime() {
        return unitTime;
    }

    public void setUnitTime(float unitTime) {
        this.unitTime = unitTime;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getClaimId() {
        return claimId;
    }

    public void setClaimId(int claimId) {
        this.claimId = claimId;
    }

    public String getClaimName() {
        return claimName;
    }

    public void setClaimName(String claimName) {
        this.claimName = claimName;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Date getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getFromText() {
        return fromText;
    }

    public void setFromText(String fromText) {
        this.fromText = fromText;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getJishi() {
        return jishi;
    }

    public void setJishi(String jishi) {
        this.jishi = jishi;
    }

    public String getJishiId() {
        return jishiId;
    }

    /**
     * jishi and jishiId are comma lists set separately; nothing here checks that they have the
     * same number of entries.
     */
    public void setJishiId(String jishiId) {
        this.jishiId = jishiId;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public String getLastWxTime() {
        return lastWxTime;
    }

    public void setLastWxTime(String lastWxTime) {
        this.lastWxTime = lastWxTime;
    }

    public String getPicsRule() {
        return picsRule;
    }

    public void setPicsRule(String picsRule) {
        this.picsRule = picsRule;
    }

    /**
     * Returns the stored list itself, so changes by the caller change this task.
     */
    public ArrayList<ModifyItemPhoto> getPicsList() {
        return picsList;
    }

    public void setPicsList(ArrayList<ModifyItemPhoto> picsList) {
        this.picsList = picsList;
    }

    public List<CarParts> getServicingGoodsList() {
        return servicingGoodsList;
    }

    public void setServicingGoodsList(List<CarParts> servicingGoodsList) {
        this.servicingGoodsList = servicingGoodsList;
    }

    public List<ModifyItemHistory> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<ModifyItemHistory> historyList) {
        this.historyList = historyList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
