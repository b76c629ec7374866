/*
 * Holds one order line as a Serializable bean of 41 fields, read and written only through plain
 * accessors, with no checks and no derived values. Quantities and money are doubles, ids and user
 * references are ints, and timestamps are Date objects. The string fields state and accountType
 * each sit beside a separate ...Text string. Being Serializable, the whole object can be put into
 * an Intent extra or Bundle, since every field is a primitive, String or Date.
 */
package com.taldetor.carej.ui.warehouse.entity;

import java.io.Serializable;
import java.util.Date;

public class PickingPartsOrder implements Serializable {
    private String accountType;
    private String accountTypeText;
    private double amount;
    /**
     * Starts as an empty string, so getBarCode returns non-null unless setBarCode is given null.
     * shelfSpace, staffName and warehouseName start the same way; every other reference field
     * starts null.
     */
    private String barCode="";
    private String carNumber;
    /**
     * checkdBy, checkdByName and checkdTime form one group: an int id, its name and a Date. The
     * boolean checked below is a separate field.
     */
    private int checkdBy;
    private String checkdByName;
    /**
     * Date fields are stored and returned by reference. The object getCheckdTime returns is the
     * one held here, so changing it changes this order too. createdTime and updatedTime behave the
     * same way.
     */
    private Date checkdTime;
    /**
     * Plain boolean that defaults to false; it is read through isChecked rather than a get method.
     */
    private boolean checked;
    private int createdBy;
    private Date createdTime;
    /**
     * Stored as given; nothing in this class reads it or filters on it.
     */
    private int delFlag;
    private int goodsId;
    private String goodsName;
    private int id;
    private int inventoryId;
    /**
     * The eight num* quantities are doubles, so fractional values fit. Nothing here ties one to
     * another; for example, numReturn is not limited to numCanReturn.
     */
    private double num;
    private double numApply;
    private double numCanReturn;
    private double numGet;
    private double numJy;
    private double numReal;
    private double numReturn;
    private double numZy;
    /**
     * optionTypeText has no matching code field, unlike state and accountType.
     */
    private String optionTypeText;
    private int orderCarServicingId;
    private String orderNumber;
    private int orgId;
    private String path;
    /**
     * price, unitPrice and amount are independent stored doubles, and none is computed from the
     * others. Setting num to 3 and price to 2.5 leaves amount at whatever was last set, not 7.5.
     */
    private double price;
    private String shelfSpace="";
    private int staffId;
    private String staffName="";
    private String state;
    private String stateText;
    private double unitPrice;
    private int updatedBy;
    private Date updatedTime;
    /**
     * warehouseId and warehouseName are set separately and nothing keeps them consistent; an unset
     * warehouseId reads as 0.
     */
    private int warehouseId;
    private String warehouseName="";
    /**
     * A second order-number string that is kept separately from orderNumber.
     */
    private String wxOrderNumber;

    public String getAccountType() {
        return accountType;
    }

    public String getAccountTypeText() {
        return accountTypeText;
    }

    public double getAmount() {
        return amount;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public int getCheckdBy() {
        return checkdBy;
    }

    public String getCheckdByName() {
        return checkdByName;
    }

    public Date getCheckdTime() {
        return checkdTime;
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

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public int getInventoryId() {
        return inventoryId;
    }

    public double getNum() {
        return num;
    }

    public double getNumApply() {
        return numApply;
    }

    public double getNumCanReturn() {
        return numCanReturn;
    }

    public double getNumGet() {
        return numGet;
    }

    public double getNumJy() {
        return numJy;
    }

    public double getNumReal() {
        return numReal;
    }

    public double getNumReturn() {
        return numReturn;
    }

    public double getNumZy() {
        return numZy;
    }

    public String getOptionTypeText() {
        return optionTypeText;
    }

    public int getOrderCarServicingId() {
        return orderCarServicingId;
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

    public double getPrice() {
        return price;
    }

    public String getShelfSpace() {
        return shelfSpace;
    }

    public int getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public Date getUpdatedTime() {
        return updatedTime;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getWxOrderNumber() {
        return wxOrderNumber;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAccountTypeText(String accountTypeText) {
        this.accountTypeText = accountTypeText;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Passing null here replaces the empty-string default.
     */
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCheckdBy(int checkdBy) {
        this.checkdBy = checkdBy;
    }

    public void setCheckdByName(String checkdByName) {
        this.checkdByName = checkdByName;
    }

    public void setCheckdTime(Date checkdTime) {
        this.checkdTime = checkdTime;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInventoryId(int inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public void setNumApply(double numApply) {
        this.numApply = numApply;
    }

    public void setNumCanReturn(double numCanReturn) {
        this.numCanReturn = numCanReturn;
    }

    public void setNumGet(double numGet) {
        this.numGet = numGet;
    }

    public void setNumJy(double numJy) {
        this.numJy = numJy;
    }

    public void setNumReal(double numReal) {
        this.numReal = numReal;
    }

    public void setNumReturn(double numReturn) {
        this.numReturn = numReturn;
    }

    public void setNumZy(double numZy) {
        this.numZy = numZy;
    }

    public void setOptionTypeText(String optionTypeText) {
        this.optionTypeText = optionTypeText;
    }

    public void setOrderCarServicingId(int orderCarServicingId) {
        this.orderCarServicingId = orderCarServicingId;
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

    public void setPrice(double price) {
        this.price = price;
    }

    public void setShelfSpace(String shelfSpace) {
        this.shelfSpace = shelfSpace;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public void setWxOrderNumber(String wxOrderNumber) {
        this.wxOrderNumber = wxOrderNumber;
    }
}
