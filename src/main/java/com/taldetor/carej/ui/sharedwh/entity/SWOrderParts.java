/*
 * Plain bean for one part line of an order, with getters and setters and no logic.
 */
package com.taldetor.carej.ui.sharedwh.entity;

/**
 * 订单里的一项配件：名称、简介、图片、数量和售价
 */
public class SWOrderParts {

    /**
     * name : 配件名称
     * remark : 简介
     * path : 图片路径
     * num : 数量
     * price : 售价
     */

    private String name;
    private String remark;
    private String path;
    /**
     * No line total is stored; it would be num times price, so 3 parts at 12.5 make 37.5. A num
     * that is never set stays at 0.
     */
    private int num;
    private double price;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPath() {
        return path;
    }

    public double getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
