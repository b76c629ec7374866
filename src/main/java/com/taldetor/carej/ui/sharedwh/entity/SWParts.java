/*
 * Holds one goods entry with int ids for the goods, its inventory record and its company. It also
 * carries two int quantities, descriptive text and two selection flags. It is Serializable, and
 * every accessor reads or writes one field directly, with nothing computed or cross-checked.
 */
package com.taldetor.carej.ui.sharedwh.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the derived one changes whenever the fields change, and
 * copies serialized before that no longer deserialize.
 */
public class SWParts implements Serializable{

    private int goodsInventoryId;
    private String path;
    private String goodsCode="";
    private Date createTime;
    private int id;
    /**
     * goodsId and goodId are two distinct int fields with their own accessors. Setting one leaves
     * the other at 0 unless it is set too.
     */
    private int goodsId;
    /**
     * buyNum and num are separate ints. Nothing here caps buyNum at num or rejects negatives: for
     * example, buyNum 5 with num 3 is stored as is.
     */
    private int buyNum;
    private int num;
    private String goodsName;
    private int goodId;
    private int companyId;
    private String companyName;
    /**
     * isFirst starts at 2 rather than 0, so a new instance reads 2 until setIsFirst is called. The
     * class attaches no meaning to its values.
     */
    private int isFirst=2;
    private double amountLs;
    /**
     * goodsCode and these five text fields start as empty strings, so they read "" before any
     * setter. path, companyName and goodsName start as null.
     */
    private String placeOrigin="";//产地
    private String model="";//型号
    private String barCode="";//物理条形码
    private String goodsBrand="";//品牌
    private String remark="";//售后标准

    /**
     * 自定义字段
     * */
    private boolean isChecked;//判断是否被选中
    /**
     * Both flags start false, isChecked by the Java default and isShopChecked explicitly. Setting
     * one flag never changes the other.
     */
    private boolean isShopChecked=false;//判断店铺是否被选中

    public double getAmountLs() {
        return amountLs;
    }

    public String getBarCode() {
        return barCode;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getGoodId() {
        return goodId;
    }

    public String getGoodsBrand() {
        return goodsBrand;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsInventoryId() {
        return goodsInventoryId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public int getNum() {
        return num;
    }

    public String getPath() {
        return path;
    }

    public String getPlaceOrigin() {
        return placeOrigin;
    }

    public String getModel() {
        return model;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isShopChecked() {
        return isShopChecked;
    }

    public void setAmountLs(double amountLs) {
        this.amountLs = amountLs;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public void setGoodsBrand(String goodsBrand) {
        this.goodsBrand = goodsBrand;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsInventoryId(int goodsInventoryId) {
        this.goodsInventoryId = goodsInventoryId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlaceOrigin(String placeOrigin) {
        this.placeOrigin = placeOrigin;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopChecked(boolean shopChecked) {
        isShopChecked = shopChecked;
    }
}
