/*
 * Record with public fields and no accessors, read and written directly by the code that lists the
 * orders.
 */
package com.taldetor.carej.ui.common.entity;

/**
 * @Description:报销可选的入库订单
 */
public class ReimbOrderNumber {

    public String orderNumber;
    /**
     * Text such as "2020-01-02 10:00:00"; the list shows only the part before the space.
     */
    public String createdTime;
    public double goodsAmount;
    public String supplierName;
}
