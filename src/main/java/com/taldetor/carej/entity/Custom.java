/*
 * Holds one record for a person as mutable state: name, phones, birthday, sex, level, source, car
 * count and three amount totals. Each getter returns its field unchanged and each setter stores
 * its argument as given. Several values come as a code plus a display text (type and typeText,
 * state and stateText, level and levelName, from and fromName, sex and sexText), and the setters
 * keep each half independent. Serializable lets the record, including its list of CustomContact
 * entries, be written and restored with Java serialization.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the id is computed from the class structure and any field
 * change makes earlier serialized records unreadable. Writing succeeds only if every element of
 * other is serializable.
 */
public class Custom implements Serializable {
    /**
     * Fields such as id, orgId, level, carCount, from and sex are primitive int, so an omitted
     * value reads 0 and cannot be told from a stored 0.
     */
    private int id;
    private int orgId;
    private int createdBy;
    private int delFlag;
    /**
     * createdTime is a Date but updatedTime below is a String, so comparing or sorting by them
     * needs a conversion on one side.
     */
    private Date createdTime;
    private String type;
    private String typeText;
    private String name;
    private String updatedBy;
    private String updatedTime;
    private String state;
    private String stateText;
    private int level;
    private String levelName;
    private String remark;
    private int carCount;
    /**
     * amount, amountPay and amountAdd are three independent doubles. Nothing here keeps any sum or
     * difference between them, so a caller that derives one from the others must set it itself.
     */
    private double amount;
    private double amountPay;
    private double amountAdd;
    private int from;
    private String fromName;
    /**
     * userPhone and phone are two separate fields with no link between them; each setter changes
     * only its own.
     */
    private String userPhone;
    private String phone;
    /**
     * birthday is kept as text, not a Date, so its format is whatever was stored and no date
     * checks happen here.
     */
    private String birthday;
    private int sex;
    private String sexText;
    private ArrayList<CustomContact> other;
    private String userName;

    public double getAmount() {
        return amount;
    }

    public double getAmountAdd() {
        return amountAdd;
    }

    public double getAmountPay() {
        return amountPay;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCarCount() {
        return carCount;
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

    public int getFrom() {
        return from;
    }

    public String getFromName() {
        return fromName;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getName() {
        return name;
    }

    public int getOrgId() {
        return orgId;
    }

    /**
     * Returns the stored list, not a copy, so edits through the result change this record. It is
     * null until setOther stores a list.
     */
    public ArrayList<CustomContact> getOther() {
        return other;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public int getSex() {
        return sex;
    }

    public String getSexText() {
        return sexText;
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

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountAdd(double amountAdd) {
        this.amountAdd = amountAdd;
    }

    public void setAmountPay(double amountPay) {
        this.amountPay = amountPay;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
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

    public void setFrom(int from) {
        this.from = from;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOther(ArrayList<CustomContact> other) {
        this.other = other;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSexText(String sexText) {
        this.sexText = sexText;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
