/*
 * Holds one vehicle record as plain mutable state. Every field has a public getter that returns it
 * unchanged and a public setter that stores the argument as given, with no checks, conversion or
 * cross-field updates. Identifier and flag fields are int and read 0 until set. Most descriptive
 * values, including those named as dates, are kept as String exactly as supplied. Serializable
 * lets a whole record, with its nested Tails object and photo list, be written and read back
 * through Java serialization.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class structure.
 * Adding, removing or retyping a field makes bytes written by the earlier shape fail to read with
 * InvalidClassException.
 */
public class CarInfo implements Serializable {
    /**
     * The int fields from id to delFlag default to 0, so a record whose source omits one of them
     * cannot be told apart from one that really holds 0.
     */
    private int id;
    private int orgId;
    private int userId;
    private int createdBy;
    private int delFlag;
    /**
     * createdTime is a Date while updatedTime further down is a String, so code comparing the two
     * must convert one side first.
     */
    private Date createdTime;
    private String color;
    private String isInFactory;
    private String ownerType;
    private String vinNumber;
    /**
     * type and typeName are separate fields and setType does not touch typeName, so whoever
     * changes one must set the other to keep them matching.
     */
    private String type;
    //车类型
    private String typeName;
    private String state;
    private String motorNumber;
    private String carframeNumber;
    private String carNumber;
    private String owner;
    private String userName;
    private String userPhone;
    private String insuranceCompany;
    /**
     * These date-named fields are plain strings and nothing here parses them, so their format is
     * whatever the caller or data source put in.
     */
    private String carInspectDate;
    private String bugDate;
    private String insuranceDate;
    private String path;
    private String updatedBy;
    private String updatedTime;
    private String brandName;
    /**
     * remark starts as an empty string rather than null, but setRemark stores null if given null,
     * so readers still cannot assume a non-null value.
     */
    private String remark = "";//车辆备注
    private String consumerName;//车主
    private String consumerPhone;//车主手机号码
    private String photo;
    /**
     * Java serialization of this object succeeds only if tails is null or its runtime class is
     * serializable; otherwise writeObject throws NotSerializableException. The same holds for each
     * element of picList.
     */
    private Tails tails;
    private List<PhotoResultBean> picList;//车辆照片

    public String getBrandName() {
        return brandName;
    }

    public String getBugDate() {
        return bugDate;
    }

    public String getCarInspectDate() {
        return carInspectDate;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarframeNumber() {
        return carframeNumber;
    }

    public String getColor() {
        return color;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public String getConsumerPhone() {
        return consumerPhone;
    }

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

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public String getInsuranceDate() {
        return insuranceDate;
    }

    public String getIsInFactory() {
        return isInFactory;
    }

    public String getMotorNumber() {
        return motorNumber;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPath() {
        return path;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this record. It is null unless setPicList or a deserializer has filled it.
     */
    public List<PhotoResultBean> getPicList() {
        return picList;
    }

    public String getRemark() {
        return remark;
    }

    public String getState() {
        return state;
    }

    public Tails getTails() {
        return tails;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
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

    public String getVinNumber() {
        return vinNumber;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBugDate(String bugDate) {
        this.bugDate = bugDate;
    }

    public void setCarInspectDate(String carInspectDate) {
        this.carInspectDate = carInspectDate;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarframeNumber(String carframeNumber) {
        this.carframeNumber = carframeNumber;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setConsumerPhone(String consumerPhone) {
        this.consumerPhone = consumerPhone;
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

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public void setInsuranceDate(String insuranceDate) {
        this.insuranceDate = insuranceDate;
    }

    public void setIsInFactory(String isInFactory) {
        this.isInFactory = isInFactory;
    }

    public void setMotorNumber(String motorNumber) {
        this.motorNumber = motorNumber;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPicList(List<PhotoResultBean> picList) {
        this.picList = picList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTails(Tails tails) {
        this.tails = tails;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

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

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }
}
