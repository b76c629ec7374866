/*
 * Holds one supplier record as a serializable mutable bean whose private fields are reached only
 * through plain getters and setters, with no validation or derived values. Unlike the part record,
 * its created and updated times and creator ids are plain Strings, not Date and int. The bean
 * therefore stores them as text without parsing or checking their format.
 */
package com.taldetor.carej.ui.sharedwh.entity;

import java.io.Serializable;

/**
 * Every field is a String, double or int, so Java serialization can write the whole record as one
 * object, for example into an Intent extra.
 */
public class Supplier implements Serializable {
    private String address;
    /**
     * amount is a double kept independently of numKc and numTh; nothing here derives one from the
     * others.
     */
    private double amount;
    private String cityId;
    private String contact;
    private String countyId;
    private String createdBy;
    private String createdTime;
    private int delFlag;
    private int id;
    private String name;
    /**
     * numKc and numTh start as the string "0", so a newly built Supplier reports "0" for both
     * rather than null. Only an explicit setNumKc or setNumTh changes that, and calling either
     * with null does make the value null.
     */
    private String numKc = "0";
    private String numTh = "0";
    private int orgId;
    private String phone;
    private String provinceId;
    private String remark;
    /**
     * settleType, state and type each have a matching Text field. The bean never fills one from
     * the other, so both members of a pair must be set for them to agree.
     */
    private String settleType;
    private String settleTypeText;
    private String state;
    private String stateText;
    private String type;
    private String typeText;
    private String updatedBy;
    private String updatedTime;

    public String getAddress() {
        return address;
    }

    public double getAmount() {
        return amount;
    }

    public String getCityId() {
        return cityId;
    }

    public String getContact() {
        return contact;
    }

    public String getCountyId() {
        return countyId;
    }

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

    public String getName() {
        return name;
    }

    public String getNumKc() {
        return numKc;
    }

    public String getNumTh() {
        return numTh;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getSettleTypeText() {
        return settleTypeText;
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

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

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

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts any String, including null and non-numeric text; nothing checks the value, even
     * though the default is "0".
     */
    public void setNumKc(String numKc) {
        this.numKc = numKc;
    }

    public void setNumTh(String numTh) {
        this.numTh = numTh;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public void setSettleTypeText(String settleTypeText) {
        this.settleTypeText = settleTypeText;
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

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
