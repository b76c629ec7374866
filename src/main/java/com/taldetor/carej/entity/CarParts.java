/*
 * Holds one parts or goods item as mutable state, with its stock, price, order, supplier and
 * checking data. Nearly every getter returns its field unchanged and every setter stores its
 * argument as given. The exceptions are getApplyModels and getPlaceOrigin, which turn a null or
 * empty value into an empty string and write it back, so the object changes on first read.
 * Quantities and most prices are double, while unitPrice, price and six amount fields are float.
 * All id and stock-limit fields are int and default to 0. A selection flag lives in the object
 * next to the data.
 */
package com.taldetor.carej.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * As a Serializable class with no declared serialVersionUID, its stream id depends on the exact
 * field set, so changing fields breaks reading previously serialized items. Writing an instance
 * also requires every element in pics to be serializable.
 */
public class CarParts implements Serializable {
    /**
     * Ids such as id, orgId, warehouseId, goodsId, inventoryId, supplierId, orderCarServicingId
     * and staffId are primitive int. A missing value therefore reads as 0, and null cannot be
     * represented.
     */
    private int id;
    private int orgId;
    private int warehouseId;
    private int goodsId;
    private int inventoryId;
    private int delFlag;
    /**
     * unitPrice is a float and keeps about seven significant decimal digits. For example, 0.1f is
     * held as 0.100000001490116..., and a value of 123456.78 is stored as 123456.78125.
     */
    private float unitPrice;
    /**
     * priceSp is a double while price below is a float. In mixed arithmetic the float is widened
     * to double with its rounding kept, so a price of 0.1f takes part as 0.10000000149011612, not
     * 0.1.
     */
    private double priceSp;
    private int createdBy;
    /**
     * createdTime and updatedTime are Date objects, whereas checkdTime further down is a String.
     * The setters store the Date reference given, so a caller that later mutates that Date changes
     * this item too.
     */
    private Date createdTime;
    private String remark;
    private String code;
    private String state;
    /**
     * stateText is held apart from state, and setState leaves it alone, so the display text can
     * fall out of step with the code unless both are set together. accountTypeText and sbbsText
     * follow the same pattern.
     */
    private String stateText;
    private String supplierName;
    private int supplierId;
    private String warehouseName;
    private String orderNumber;
    private String wxOrderNumber;
    private int orderCarServicingId;
    /**
     * carNumber and barCode start as empty strings, so they read as non-null on a fresh object;
     * their setters still accept null.
     */
    private String carNumber = "";
    private String name;
    private String barCode = "";
    private String updatedBy;
    private Date updatedTime;
    /**
     * amountSp, amountLs, amountDb, amountCk, amountPf and amountDs are float, while amount and
     * amountFinaly are double, so sums across them mix precisions.
     */
    private float amountSp;
    private float price;
    private String goodsName;
    private String unit;
    private String goodsBrand;
    private int staffId;
    private double vNum;
    private int stockUnit;
    private String numWr;
    private String model;
    private double amount;
    private float amountLs;
    private int stockUp;
    private int stockWarn;
    private int stockDown;
    private String staffName;
    private float amountDb;
    private float amountCk;
    private float amountPf;
    private float amountDs;
    private double num;//实出数
    /**
     * backNum is set to 0.0 explicitly, which equals the default a double field would have anyway.
     */
    private double backNum = 0.0;
    private double numApply;
    private double numZy;
    private double numReturn;
    private double numReal;
    private String path;
    private String categoryName;
    private int goodsCategoryId;
    private String applyModels;
    //数量
    private double numKc;
    // 账户类型
    private String accountType;
    // 账户类型
    private String accountTypeText;
    private double amountFinaly;
    private String checkdBy;
    private String checkdTime;
    /**
     * numWr and numZt are strings while the other num fields are double, so they are held as text
     * and any arithmetic on them needs parsing first.
     */
    private String numZt;
    private double priceSale;
    private String placeOrigin;
    private String shelfSpace = "";
    /**
     * The field is named isChecked but its accessors are isChecked() and setChecked(). Bean
     * introspection therefore sees a boolean property named checked, while tools that read fields
     * directly see isChecked.
     */
    private boolean isChecked;//选择状态
    private String sbbs;//识别标识
    private String sbbsText;//识别标识名称
    /**
     * pics starts null, and getPics hands out the stored list itself, so changes made through it
     * alter this item.
     */
    private ArrayList<PhotoBean> pics;
    private double pricePf;

    public String getAccountType() {
        return accountType;
    }

    public String getAccountTypeText() {
        return accountTypeText;
    }

    public double getAmount() {
        return amount;
    }

    public float getAmountCk() {
        return amountCk;
    }

    public float getAmountDb() {
        return amountDb;
    }

    public float getAmountDs() {
        return amountDs;
    }

    public double getAmountFinaly() {
        return amountFinaly;
    }

    public float getAmountLs() {
        return amountLs;
    }

    public float getAmountPf() {
        return amountPf;
    }

    public float getAmountSp() {
        return amountSp;
    }

    public String getApplyModels() {
        // The check treats both null and an empty string as empty and stores an empty string in
        // the field. For example, with applyModels null, the first call sets it to an empty string
        // and returns that. Later calls return it untouched until setApplyModels stores something
        // else.
        if(TextUtils.isEmpty(applyModels))applyModels = "";
        return applyModels;
    }

    public double getBackNum() {
        return backNum;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCheckdBy() {
        return checkdBy;
    }

    public String getCheckdTime() {
        return checkdTime;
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

    public int getGoodsCategoryId() {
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

    public int getInventoryId() {
        return inventoryId;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public double getNum() {
        return num;
    }

    public double getNumApply() {
        return numApply;
    }

    public double getNumKc() {
        return numKc;
    }

    public double getNumReal() {
        return numReal;
    }

    public double getNumReturn() {
        return numReturn;
    }

    public String getNumWr() {
        return numWr;
    }

    public String getNumZt() {
        return numZt;
    }

    public double getNumZy() {
        return numZy;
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

    public ArrayList<PhotoBean> getPics() {
        return pics;
    }

    public String getPlaceOrigin() {
        // Works like getApplyModels: a null placeOrigin becomes an empty string stored in the
        // field, so the getter never returns null. The field can still hold null again after
        // setPlaceOrigin(null).
        if(TextUtils.isEmpty(placeOrigin))placeOrigin = "";
        return placeOrigin;
    }

    public float getPrice() {
        return price;
    }

    public double getPricePf() {
        return pricePf;
    }

    public double getPriceSale() {
        return priceSale;
    }

    public double getPriceSp() {
        return priceSp;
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

    /**
     * Unlike getPlaceOrigin, this getter does no null check, so after setShelfSpace(null) it
     * returns null even though the field starts as an empty string.
     */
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

    public int getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getUnit() {
        return unit;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public String getUpdatedBy() {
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

    /**
     * The accessor keeps the field's lowercase first letter, as do getvNum and setvNum, so bean
     * introspection maps them to a property named vNum.
     */
    public double getvNum() {
        return vNum;
    }

    public boolean isChecked() {
        return isChecked;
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

    public void setAmountCk(float amountCk) {
        this.amountCk = amountCk;
    }

    public void setAmountDb(float amountDb) {
        this.amountDb = amountDb;
    }

    public void setAmountDs(float amountDs) {
        this.amountDs = amountDs;
    }

    public void setAmountFinaly(double amountFinaly) {
        this.amountFinaly = amountFinaly;
    }

    public void setAmountLs(float amountLs) {
        this.amountLs = amountLs;
    }

    public void setAmountPf(float amountPf) {
        this.amountPf = amountPf;
    }

    public void setAmountSp(float amountSp) {
        this.amountSp = amountSp;
    }

    /**
     * Stores the argument as given, including null or empty; getApplyModels later replaces either
     * with an empty string.
     */
    public void setApplyModels(String applyModels) {
        this.applyModels = applyModels;
    }

    public void setBackNum(double backNum) {
        this.backNum = backNum;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCheckdBy(String checkdBy) {
        this.checkdBy = checkdBy;
    }

    public void setCheckdTime(String checkdTime) {
        this.checkdTime = checkdTime;
    }

    /**
     * Assigns the field directly; no other field, such as state, changes when an item is selected
     * or cleared.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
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

    public void setGoodsCategoryId(int goodsCategoryId) {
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

    public void setInventoryId(int inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public void setNumApply(double numApply) {
        this.numApply = numApply;
    }

    public void setNumKc(double numKc) {
        this.numKc = numKc;
    }

    public void setNumReal(double numReal) {
        this.numReal = numReal;
    }

    public void setNumReturn(double numReturn) {
        this.numReturn = numReturn;
    }

    public void setNumWr(String numWr) {
        this.numWr = numWr;
    }

    public void setNumZt(String numZt) {
        this.numZt = numZt;
    }

    public void setNumZy(double numZy) {
        this.numZy = numZy;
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

    public void setPics(ArrayList<PhotoBean> pics) {
        this.pics = pics;
    }

    public void setPlaceOrigin(String placeOrigin) {
        this.placeOrigin = placeOrigin;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPricePf(double pricePf) {
        this.pricePf = pricePf;
    }

    public void setPriceSale(double priceSale) {
        this.priceSale = priceSale;
    }

    public void setPriceSp(double priceSp) {
        this.priceSp = priceSp;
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

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUpdatedBy(String updatedBy) {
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

    public void setvNum(double vNum) {
        this.vNum = vNum;
    }
}
