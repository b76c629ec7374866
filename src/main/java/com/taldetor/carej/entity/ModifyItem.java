/*
 * Serializable holder for one repair item, with its labour time and labour rate.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;

/**
 * 维修项目
 */
public class ModifyItem implements Serializable {
    private int id;
    private String name;
    private String intro;//描述
    /**
     * Time and rate are floats; no total is computed in this class.
     */
    private float unitTime;//工时
    private float unitPrice;//工时单价
    /**
     * check is a plain flag with no link to the other fields; it defaults to false.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public float getUnitTime() {
        return unitTime;
    }

    public void setUnitTime(float unitTime) {
        this.unitTime = unitTime;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
