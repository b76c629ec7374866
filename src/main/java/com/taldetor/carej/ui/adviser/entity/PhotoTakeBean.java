/*
 * Holds one photo record linked to an order number, with a path string, a resourceId and a sort
 * value. It is a mutable bean whose getters and setters pass values straight through with no
 * checks.
 */
package com.taldetor.carej.ui.adviser.entity;

public class PhotoTakeBean {

    /**
     * createdBy and updatedBy are Strings here, and the times are Strings too, so no date parsing
     * happens in this class.
     */
    private String createdBy;
    private String createdTime;
    private int delFlag;
    private int id;
    private String orderNumber;
    private int orgId;
    /**
     * path starts null and is stored exactly as given, with no check that it is non-empty or well
     * formed.
     */
    private String path;
    private int resourceId;
    /**
     * sort and resourceId are ints that read 0 until set, so an unset value cannot be told apart
     * from an explicit 0.
     */
    private int sort;
    /**
     * state and stateText are independent; setting one leaves the other unchanged.
     */
    private String state;
    private String stateText;
    private String updatedBy;
    private String updatedTime;

    //-------------------------getter


    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getPath() {
        return path;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getSort() {
        return sort;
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

    //-------------------------setter

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    /**
     * setPath accepts null, replacing any earlier path.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
