/*
 * Carries one goods entry held in a warehouse. It stores descriptive text such as name, model,
 * brand and bar code, along with quantities, prices and amounts, a shelf location, a sharing value
 * and audit fields. It implements Serializable, so a whole entry can travel as one value. Every
 * field is read and written directly through its getter and setter, without checks or computed
 * values. Only the implicit no-argument constructor exists.
 */
package com.taldetor.carej.ui.sharedwh.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and copies serialized earlier then no longer
 * deserialize.
 */
public class SWMyParts implements Serializable{

    /**
     * id : id
     * warehouseId : 仓库id
     * warehouseName : 仓库名字
     * state : 状态
     * stateText : 状态文字
     * delFlag : 删除标识
     * orgId : 机构id
     * createdBy : 创建人
     * createdTime : 创建时间
     * updatedBy : 更新者
     * updatedTime : 更新时间
     */

    private int id;
    private int warehouseId;
    private String warehouseName;
    private int goodsId;
    /**
     * categoryName, applyModels, goodsName, model, barCode, goodsBrand and placeOrigin start as
     * empty strings, so reading them before any setter gives "" rather than null. Other String
     * fields such as unit, code, shelfSpace or remark start as null. A setter can still store null
     * into any of them.
     */
    private String categoryName = "";
    /**
     * goodsCategoryId is a String, while goodsId and warehouseId are ints, so the category id is
     * handled as text.
     */
    private String goodsCategoryId;
    private String applyModels = "";
    private String goodsName = "";
    private String model = "";
    private String barCode = "";
    private String unit;
    private String supplierName;
    private String code;
    private String goodsBrand = "";
    /**
     * num, price and the two amounts are doubles, so fractional quantities are accepted and money
     * values carry binary floating-point rounding. For example, 0.1 + 0.2 evaluates to
     * 0.30000000000000004.
     */
    private double num;
    private double price;
    /**
     * amountLs and amountCk are stored exactly as given. Nothing here computes them from num and
     * price, so they need not equal num multiplied by price.
     */
    private double amountLs;
    private double amountCk;
    private String placeOrigin = "";
    /**
     * numWr and numZt are Strings but numZy is an int. The three num-prefixed fields are therefore
     * read with different types, and the String ones must be parsed before any arithmetic.
     */
    private String numWr;
    private String numZt;
    private int numZy;
    private String shelfSpace;
    private String state;
    private String stateText;
    private int delFlag;
    private int orgId;
    /**
     * isShare is a String rather than a boolean, and this class attaches no meaning to its values.
     */
    private String isShare;
    private int createdBy;
    private Date createdTime;
    /**
     * Unlike PartsStockCheckOrder and Pics, updatedBy here is an int and updatedTime is a Date,
     * matching createdBy and createdTime.
     */
    private int updatedBy;
    private Date updatedTime;
    private String remark;
    private String path;

    public double getAmountCk() {
        return amountCk;
    }

    public double getAmountLs() {
        return amountLs;
    }

    public String getApplyModels() {
        return applyModels;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getCategoryName() {
        return categoryName;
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

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getModel() {
        return model;
    }

    public double getNum() {
        return num;
    }

    public String getNumWr() {
        return numWr;
    }

    public String getNumZt() {
        return numZt;
    }

    public int getNumZy() {
        return numZy;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getPath() {
        return path;
    }

    public String getPlaceOrigin() {
        return placeOrigin;
    }

    public double getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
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

    public String getSupplierName() {
        return supplierName;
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

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setAmountCk(double amountCk) {
        this.amountCk = amountCk;
    }

    public void setAmountLs(double amountLs) {
        this.amountLs = amountLs;
    }

    public void setApplyModels(String applyModels) {
        this.applyModels = applyModels;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public void setNumWr(String numWr) {
        this.numWr = numWr;
    }

    public void setNumZt(String numZt) {
        this.numZt = numZt;
    }

    public void setNumZy(int numZy) {
        this.numZy = numZy;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlaceOrigin(String placeOrigin) {
        this.placeOrigin = placeOrigin;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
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

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
