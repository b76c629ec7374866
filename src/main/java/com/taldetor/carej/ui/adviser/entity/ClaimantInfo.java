/*
 * Carries one claimant record as a Serializable bean whose getters and setters pass values
 * straight through. Times are java.util.Date, and createdBy and updatedBy are ints here, not
 * strings as in some sibling beans. Coded fields sit beside display text (state and stateText,
 * type and typeText), with nothing keeping them in step.
 */
package com.taldetor.carej.ui.adviser.entity;

import java.io.Serializable;
import java.util.Date;

public class ClaimantInfo implements Serializable {

    private int createdBy;
    /**
     * Date is mutable and the getter returns the stored object itself, so changing the returned
     * Date also changes this bean's value.
     */
    private Date createdTime;
    private int delFlag;
    private int id;
    private String name;
    private int orgId;
    private String remark;
    /**
     * sort is a plain int with no bound; an unset bean reads 0, the same as one explicitly set to
     * 0.
     */
    private int sort;
    private String state;
    private String stateText;
    private String type;
    private String typeText;
    private int updatedBy;
    private Date updatedTime;

    public int getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getRemark() {
        return remark;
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

    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public Date getUpdatedTime() {
        return updatedTime;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * The Date passed in is stored by reference, so the caller's later changes to it show through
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }
}
