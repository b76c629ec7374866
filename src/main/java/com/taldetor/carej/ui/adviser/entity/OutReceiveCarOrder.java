/*
 * Holds one order shared by the car send-out and car pick-up flows as a mutable bean whose getters
 * and setters pass values straight through with no checks. The trip's start and end appear as
 * address, coordinate and time fields. Distances and the money fields amount, amountCb and price
 * are doubles. Times are java.util.Date and are stored and returned by reference. Coded fields sit
 * beside display text (state and stateText, status and statusText, sanbao and sanbaoText,
 * transMode and transModeName), and nothing here keeps each pair in step.
 */
package com.taldetor.carej.ui.adviser.entity;

import java.util.Date;

/**
 * 功能描述：出车接车公用数据bean
 */

//出车 接车都用这
public class OutReceiveCarOrder {

    /**
     * Every Date field starts null and is stored and returned as the same object, so mutating a
     * Date got from a getter changes this order too.
     */
    private Date aboutTime;
    /**
     * amount, amountCb and price are independent doubles starting at 0.0; none is derived from
     * another here.
     */
    private double amount;
    private double amountCb;
    /**
     * Coordinates are kept as strings, so any parsing of them happens outside this class.
     */
    private String beginAddr;
    private String beginCoordinate;
    private Date beginTime;
    private String carNumber;
    private int createdBy;
    private String createdByName;
    private Date createdTime;
    private int delFlag;
    private String destination;
    /**
     * distance and distanceAuto are stored separately; neither setter touches the other.
     */
    private double distance;
    private double distanceAuto;
    private String endAddr;
    private String endCoordinate;
    private Date endTime;
    private int id;
    private int orgId;
    /**
     * outMember, outMemberName and outMemberNum are set independently; changing the id leaves the
     * name and number as they were.
     */
    private int outMember;//外勤员工id
    private String outMemberName;
    private int outMemberNum;
    private String outNumber;//外勤单号
    private String phone;
    private double price;
    private String remark;
    private String sanbao;
    private String sanbaoText;
    private String state;//单据状态
    /**
     * stateText alone starts as an empty string, so getStateText returns non-null on a fresh bean
     * until setStateText(null) is called; every other String field starts null.
     */
    private String stateText = "";
    /**
     * status is separate from state, and the class does not tie them together.
     */
    private String status;
    private String statusText;
    /**
     * transMode is an int code and transModeName its text; an unset bean reads 0 and null.
     */
    private int transMode;
    private String transModeName;
    private int updatedBy;
    private Date updatedTime;
    private String userName;
    /**
     * vinNumber and carNumber are independent strings; nothing here checks their format.
     */
    private String vinNumber;

    //-------------------------------getter

    public Date getAboutTime() {
        return aboutTime;
    }

    public double getAmount() {
        return amount;
    }

    public double getAmountCb() {
        return amountCb;
    }

    public String getBeginAddr() {
        return beginAddr;
    }

    public String getBeginCoordinate() {
        return beginCoordinate;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getDestination() {
        return destination;
    }

    public double getDistance() {
        return distance;
    }

    public double getDistanceAuto() {
        return distanceAuto;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public String getEndCoordinate() {
        return endCoordinate;
    }

    public Date getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getOrgId() {
        return orgId;
    }

    public int getOutMember() {
        return outMember;
    }

    public String getOutMemberName() {
        return outMemberName;
    }

    public int getOutMemberNum() {
        return outMemberNum;
    }

    public String getOutNumber() {
        return outNumber;
    }

    public String getPhone() {
        return phone;
    }

    public double getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getSanbao() {
        return sanbao;
    }

    public String getSanbaoText() {
        return sanbaoText;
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

    public String getStatusText() {
        return statusText;
    }

    public int getTransMode() {
        return transMode;
    }

    public String getTransModeName() {
        return transModeName;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public Date getUpdatedTime() {
        return updatedTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    //-------------------------------setter

    public void setAboutTime(Date aboutTime) {
        // Setters keep the given reference or value as is, with no null, range or order check, so
        // an endTime before beginTime is accepted.
        this.aboutTime = aboutTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountCb(double amountCb) {
        this.amountCb = amountCb;
    }

    public void setBeginAddr(String beginAddr) {
        this.beginAddr = beginAddr;
    }

    public void setBeginCoordinate(String beginCoordinate) {
        this.beginCoordinate = beginCoordinate;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * No unit is enforced for distance; the stored double is returned unchanged.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceAuto(double distanceAuto) {
        this.distanceAuto = distanceAuto;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public void setEndCoordinate(String endCoordinate) {
        this.endCoordinate = endCoordinate;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOutMember(int outMember) {
        this.outMember = outMember;
    }

    public void setOutMemberName(String outMemberName) {
        this.outMemberName = outMemberName;
    }

    public void setOutMemberNum(int outMemberNum) {
        this.outMemberNum = outMemberNum;
    }

    public void setOutNumber(String outNumber) {
        this.outNumber = outNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * sanbao and sanbaoText are set independently; changing one does not update the other.
     */
    public void setSanbao(String sanbao) {
        this.sanbao = sanbao;
    }

    public void setSanbaoText(String sanbaoText) {
        this.sanbaoText = sanbaoText;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateText(String stateText) {
        // Passing null here replaces the empty-string default, so callers that rely on a non-null
        // stateText must not pass null.
        this.stateText = stateText;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTransMode(int transMode) {
        this.transMode = transMode;
    }

    public void setTransModeName(String transModeName) {
        this.transModeName = transModeName;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }
}
