/*
 * Holds one shared-warehouse part record as a plain mutable bean. Each private field is read and
 * written only through its own getter and setter, with no checks, defaults or derived values.
 * Fields that are never set keep Java defaults: the int and double fields read 0, and the String,
 * Date and List fields read null. Callers must treat those defaults as "not supplied". Nothing
 * links related fields, so state and stateText, or sbbs and sbbsText, agree only if the caller
 * sets both.
 */
package com.taldetor.carej.ui.sharedwh.entity;

import java.util.Date;
import java.util.List;

public class SWPartsDetail {
    /**
     * Six independent double amounts. None is computed from another, so setting amountLs leaves
     * the other five unchanged.
     */
    private double amountCk;
    private double amountDb;
    private double amountDs;
    private double amountLs;
    private double amountPf;
    private double amountSp;
    private String applyModels;
    private String barCode;
    private String code;
    private int createdBy;
    /**
     * The Date objects are kept by reference, not copied. If a caller later mutates the Date it
     * passed to setCreatedTime or setUpdatedTime, this bean reports the changed value too.
     */
    private Date createdTime;
    private int delFlag;
    private String goodsBrand;
    private String goodsCategoryId;
    private int id;
    private String model;
    private String name;
    private int orgId;
    /**
     * The list is stored exactly as given. setPics keeps the caller's list and getPics returns
     * that same instance, so adding to either side changes both. After setPics(null), every
     * getPics caller receives null.
     */
    private List<Pics> pics;
    private String placeOrigin;
    private String remark;
    private String sbbs;
    private String sbbsText;
    private String shelfSpace;
    private String state;
    private String stateText;
    /**
     * The four int stock fields are stored independently. No code here keeps stockDown at or below
     * stockUp or checks stockWarn against either, so any ordering between them must be enforced by
     * whoever sets them.
     */
    private int stockDown;
    private int stockUnit;
    private int stockUp;
    private int stockWarn;
    /**
     * stock_warn is a separate String, distinct from the int stockWarn above. Writing one never
     * updates the other, and each has its own accessor pair, getStock_warn/setStock_warn versus
     * getStockWarn/setStockWarn.
     */
    private String stock_warn;
    private int supplierId;
    private String unit;
    private int updatedBy;
    private Date updatedTime;
    private int warehouseId;

    public double getAmountCk() {
        return amountCk;
    }

    public double getAmountDb() {
        return amountDb;
    }

    public double getAmountDs() {
        return amountDs;
    }

    public double getAmountLs() {
        return amountLs;
    }

    public double getAmountPf() {
        return amountPf;
    }

    public double getAmountSp() {
        return amountSp;
    }

    public String getApplyModels() {
        return applyModels;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getCode() {
        return code;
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

    public String getGoodsBrand() {
        return goodsBrand;
    }

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public int getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public int getOrgId() {
        return orgId;
    }

    /**
     * Returns the stored list reference itself, which is null until setPics has been called with a
     * list.
     */
    public List<Pics> getPics() {
        return pics;
    }

    public String getPlaceOrigin() {
        return placeOrigin;
    }

    public String getRemark() {
        return remark;
    }

    public String getSbbs() {
        return sbbs;
    }

    public String getSbbsText() {
        return sbbsText;
    }

    public String getShelfSpace() {
        return shelfSpace;
    }

    public String getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }

    public int getStockDown() {
        return stockDown;
    }

    public int getStockUnit() {
        return stockUnit;
    }

    public int getStockUp() {
        return stockUp;
    }

    public int getStockWarn() {
        return stockWarn;
    }

    public String getStock_warn() {
        return stock_warn;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public String getUnit() {
        return unit;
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

    public void setAmountCk(double amountCk) {
        this.amountCk = amountCk;
    }

    public void setAmountDb(double amountDb) {
        this.amountDb = amountDb;
    }

    public void setAmountDs(double amountDs) {
        this.amountDs = amountDs;
    }

    public void setAmountLs(double amountLs) {
        this.amountLs = amountLs;
    }

    public void setAmountPf(double amountPf) {
        this.amountPf = amountPf;
    }

    public void setAmountSp(double amountSp) {
        this.amountSp = amountSp;
    }

    public void setApplyModels(String applyModels) {
        this.applyModels = applyModels;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setGoodsBrand(String goodsBrand) {
        this.goodsBrand = goodsBrand;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    /**
     * Replaces the whole list reference rather than merging. Passing in the list that getPics
     * already returned changes nothing.
     */
    public void setPics(List<Pics> pics) {
        this.pics = pics;
    }

    public void setPlaceOrigin(String placeOrigin) {
        this.placeOrigin = placeOrigin;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSbbs(String sbbs) {
        this.sbbs = sbbs;
    }

    public void setSbbsText(String sbbsText) {
        this.sbbsText = sbbsText;
    }

    public void setShelfSpace(String shelfSpace) {
        this.shelfSpace = shelfSpace;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public void setStockDown(int stockDown) {
        this.stockDown = stockDown;
    }

    public void setStockUnit(int stockUnit) {
        this.stockUnit = stockUnit;
    }

    public void setStockUp(int stockUp) {
        this.stockUp = stockUp;
    }

    public void setStockWarn(int stockWarn) {
        this.stockWarn = stockWarn;
    }

    /**
     * Writes only the String field. getStockWarn still returns whatever int was last passed to
     * setStockWarn, or 0 if none was.
     */
    public void setStock_warn(String stock_warn) {
        this.stock_warn = stock_warn;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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
}
