/*
 * Holds one stock-count record for a single goods item in a warehouse as a plain mutable bean.
 * Each getter and setter reads or writes its field directly, with no validation, conversion or
 * derived values. Only the implicit no-argument constructor exists, so instances are filled field
 * by field through setters. Unset int fields read as 0, and unset String and Date fields read as
 * null. Pairs such as state and stateText, or countBy and countByName, are stored independently,
 * and nothing keeps them consistent.
 */
package com.taldetor.carej.ui.sharedwh.entity;

import java.util.Date;

/**
 * Does not implement Serializable, unlike SWMyParts and SWParts in this package, so an instance
 * cannot be passed where a Serializable value is required.
 */
public class PartsStockCheckOrder {


    /**
     * id : 数据ID
     * orderNumber : 单号
     * warehouseId : 仓库ID
     * warehouseName : 仓库名称
     * goodsId : 商品ID
     * goodsCode : 商品编号
     * countByName : 盘点人名称
     * remark : 备注
     * path : 图片路径
     * numBook : 账面库存
     * numCount : 实际盘点数量
     * countDate : 盘点时间
     * state : 状态
     * stateText : 状态文字
     * checkdBy : 审核人
     * checkdTime : 审核时间
     * delFlag : 删除标识
     * orgId : 机构ID
     * createdBy : 创建者
     * createdTime : 创建时间
     * updatedBy : 更新者
     * updatedTime : 更新时间
     */

    private int id;
    private String orderNumber;
    private int warehouseId;
    private String warehouseName;
    private int goodsId;
    private String goodsCode;
    private String countByName;
    private String remark;
    private String path;
    /**
     * The book quantity and the counted quantity are separate ints, and no difference between them
     * is stored. A caller that wants the gap subtracts them itself: for example, numBook 10 and
     * numCount 8 give a shortfall of 2.
     */
    private int numBook;
    private int numCount;
    private Date countDate;
    private String state;
    private String stateText;
    /**
     * checkdBy is kept only as an int and checkdTime as a Date. Before either is set they read 0
     * and null, so this class alone cannot tell an unset checkdBy from a stored value of 0.
     */
    private int checkdBy;
    private Date checkdTime;
    private int delFlag;
    private int orgId;
    private int createdBy;
    private Date createdTime;
    /**
     * updatedBy and updatedTime are Strings, whereas createdBy is an int and createdTime is a
     * Date, so the two audit pairs are read and set with different types.
     */
    private String updatedBy;
    private String updatedTime;
    /**
     * countBy and goodsName are absent from the field list above. countBy holds an int beside the
     * String countByName; the two are set separately, and nothing ties one to the other.
     */
    private int countBy;
    private String goodsName;

    public int getCheckdBy() {
        return checkdBy;
    }

    public Date getCheckdTime() {
        return checkdTime;
    }

    public int getCountBy() {
        return countBy;
    }

    public String getCountByName() {
        return countByName;
    }

    public Date getCountDate() {
        return countDate;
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

    public String getGoodsCode() {
        return goodsCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public int getNumBook() {
        return numBook;
    }

    public int getNumCount() {
        return numCount;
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

    public String getRemark() {
        return remark;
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

    public int getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setCheckdBy(int checkdBy) {
        this.checkdBy = checkdBy;
    }

    public void setCheckdTime(Date checkdTime) {
        this.checkdTime = checkdTime;
    }

    public void setCountBy(int countBy) {
        this.countBy = countBy;
    }

    public void setCountByName(String countByName) {
        this.countByName = countByName;
    }

    public void setCountDate(Date countDate) {
        this.countDate = countDate;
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

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNumBook(int numBook) {
        this.numBook = numBook;
    }

    public void setNumCount(int numCount) {
        this.numCount = numCount;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
