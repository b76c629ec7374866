/*
 * Holds one order header with its line items, read and written only through plain accessors.
 * getItemList returns the same List that was passed to setItemList, so adding or removing items
 * through it changes this order. Similar fields differ in type: createdBy is an int while checkdBy
 * and updatedBy are Strings, and createdTime is a Date while checkdTime and updatedTime are
 * Strings. Totals such as goodsAmount and goodsNum are stored as given and are never derived from
 * itemList.
 */
package com.taldetor.carej.ui.warehouse.entity;

import com.taldetor.carej.entity.CarParts;

import java.util.Date;
import java.util.List;

public class SalerOutOrder {
  private String checkdBy;
  private String checkdByName;
  private String checkdTime;
  private int createdBy;
  private String createdByName;
  private Date createdTime;
  private int delFlag;
  /**
   * goodsAmount and goodsAmountReduce are ints, so they hold whole numbers only, and nothing
   * subtracts one from the other.
   */
  private int goodsAmount;
  private int goodsAmountReduce;
  /**
   * These counts are stored, not computed. If itemList holds three parts with quantities 2, 1 and
   * 4, goodsItemNum and goodsNum still read 0 until they are set.
   */
  private int goodsItemNum;
  private int goodsNum;
  private int id;
  /**
   * Starts null rather than empty, so getItemList returns null until setItemList is called.
   */
  private List<CarParts> itemList;
  /**
   * kpType, settleType and state each have a parallel ...Text string that is set independently.
   */
  private String kpType;
  private String kpTypeText;
  private String orderNumber;
  private int orgId;
  private String remark;
  private String settleType;
  private String settleTypeText;
  private String state;
  private String stateText;
  private String updatedBy;
  private String updatedTime;
  private int userId;
  private String userName;

  public String getCheckdBy() {
    return checkdBy;
  }

  public String getCheckdByName() {
    return checkdByName;
  }

  public String getCheckdTime() {
    return checkdTime;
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

  public int getGoodsAmount() {
    return goodsAmount;
  }

  public int getGoodsAmountReduce() {
    return goodsAmountReduce;
  }

  public int getGoodsItemNum() {
    return goodsItemNum;
  }

  public int getGoodsNum() {
    return goodsNum;
  }

  public int getId() {
    return id;
  }

  public List<CarParts> getItemList() {
    return itemList;
  }

  public String getKpType() {
    return kpType;
  }

  public String getKpTypeText() {
    return kpTypeText;
  }

  public String getOrderNumber() {
    return orderNumber;
  }

  public int getOrgId() {
    return orgId;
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

  public void setCheckdBy(String checkdBy) {
    this.checkdBy = checkdBy;
  }

  public void setCheckdByName(String checkdByName) {
    this.checkdByName = checkdByName;
  }

  public void setCheckdTime(String checkdTime) {
    this.checkdTime = checkdTime;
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

  public void setGoodsAmount(int goodsAmount) {
    this.goodsAmount = goodsAmount;
  }

  public void setGoodsAmountReduce(int goodsAmountReduce) {
    this.goodsAmountReduce = goodsAmountReduce;
  }

  public void setGoodsItemNum(int goodsItemNum) {
    this.goodsItemNum = goodsItemNum;
  }

  public void setGoodsNum(int goodsNum) {
    this.goodsNum = goodsNum;
  }

  public void setId(int id) {
    this.id = id;
  }

  /**
   * Keeps the caller's list reference; passing null sets the items back to null.
   */
  public void setItemList(List<CarParts> itemList) {
    this.itemList = itemList;
  }

  public void setKpType(String kpType) {
    this.kpType = kpType;
  }

  public void setKpTypeText(String kpTypeText) {
    this.kpTypeText = kpTypeText;
  }

  public void setOrderNumber(String orderNumber) {
    this.orderNumber = orderNumber;
  }

  public void setOrgId(int orgId) {
    this.orgId = orgId;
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

}
