/*
 * Serializable line of a reimbursement: type, name, amount, count, remark and pictures, read and
 * written through plain accessors. The server gives pictures twice, as picIds text and as picList,
 * and imageBeans holds them a third time while the row is edited. Keeping the three in step is up
 * to the code that sets them.
 */
package com.taldetor.carej.ui.common.entity;

import com.taldetor.carej.imageshowpick.ImageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:报销明细
 */
public class ReimbItem implements Serializable {

    /**
     * 0 means no item type has been chosen yet.
     */
    private int typeId;
    private String itemName;
    /**
     * amount and num are stored separately, and this class never multiplies them.
     */
    private double amount;
    private int num;
    private String remark;
    /**
     * Comma-joined picture ids, in the same order as picList.
     */
    private String picIds;
    private ArrayList<String> picList;
    /**
     * The pictures of this row while it is being edited; not part of the server reply, so it is
     * left out when the item is serialized.
     */
    private transient List<ImageBean> imageBeans;

    public int getTypeId() {
        return typeId;
    }

    public String getItemName() {
        return itemName;
    }

    public double getAmount() {
        return amount;
    }

    public int getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }

    public String getPicIds() {
        return picIds;
    }

    public ArrayList<String> getPicList() {
        return picList;
    }

    /**
     * Returns null for an item restored by Java deserialization, because transient fields are not
     * written.
     */
    public List<ImageBean> getImageBeans() {
        return imageBeans;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPicIds(String picIds) {
        this.picIds = picIds;
    }

    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }

    public void setImageBeans(List<ImageBean> imageBeans) {
        this.imageBeans = imageBeans;
    }
}
