/*
 * Represents one order between a buying and a selling organization as a mutable bean. It holds
 * totals and payment amounts, two status pairs, receiver and delivery address, shipping details,
 * audit fields, and the ordered goods as a list of SWOrderParts. Every getter and setter reads or
 * writes its field directly, with nothing derived, so totals, counts and status texts are exactly
 * what a caller stored. Only the implicit no-argument constructor exists, so unset numbers read 0
 * and unset objects, including goodsList, read null.
 */
package com.taldetor.carej.ui.sharedwh.entity;

import java.util.Date;
import java.util.List;

/**
 * Does not implement Serializable, unlike SWMyParts and SWParts in this package.
 */
public class SWOrderInfo {

    /**
     * id : 订单ID
     * orderNumber : 单号
     * countItem : 项数量
     * countNum : 数量合计
     * amountPaid : 支付金额
     * amountTotal : 商品合计
     * amountReduce : 扣减金额
     * paidTime : 支付时间
     * amountReal : 实付金额
     * orderStatus : 订单状态
     * orderStatusText : 订单状态文字
     * receivingAddress : 收货地址
     * receiverName : 收货人
     * state : 状态
     * stateText : 状态文字
     * delFlag : 删除标识
     * companyBuy : 买方机构
     * companyBuyName : 买方机构名称
     * companySale : 卖方机构
     * companySaleName : 卖方机构名称
     * expressBy : 物流方式
     * expressByName : 物流方式名称
     * expressNo : 物流单号
     * expressTime : 快递时间
     * expressCompany : 快递公司
     * createdBy : 创建者
     * createdTime : 创建时间
     * updatedBy : 更新者
     * updatedTime : 更新时间
     */

    private int id;
    private String orderNumber;
    /**
     * receiver and receiverName are two separate Strings; receiver is absent from the field list
     * above. Setting either one leaves the other unchanged.
     */
    private String receiver;
    /**
     * countItem and countNum are stored values, not counted from goodsList, so they keep their
     * last set values when the list is replaced. For two lines of 3 and 2 pieces, the list implies
     * 2 and 5, but these fields only hold those numbers if a caller sets them.
     */
    private int countItem;
    private int countNum;
    /**
     * The amounts are independent doubles. No rule such as amountTotal minus amountReduce
     * equalling amountReal is checked or computed here. For example, 100.0, 20.0 and 80.0 are
     * consistent only because a caller set all three.
     */
    private double amountPaid;
    private double amountTotal;
    private double amountReduce;
    private Date paidTime;
    private double amountReal;
    /**
     * orderStatus and state are two separate status Strings, each with its own text field, and
     * neither pair is derived from the other.
     */
    private String orderStatus;
    private String orderStatusText;
    /**
     * The address is held twice: as the String receivingAddress and as the SWAddress object
     * receivingAddressObject, which is not in the list above. They are set separately, and nothing
     * here keeps them in step.
     */
    private String receivingAddress;
    private SWAddress receivingAddressObject;
    private String receiverName;
    private String state;
    private String stateText;
    private int delFlag;
    /**
     * Buyer and seller organizations are int ids with separate name Strings. An unset id reads 0,
     * and changing an id does not change its name.
     */
    private int companyBuy;
    private String companyBuyName;
    private int companySale;
    private String companySaleName;
    /**
     * expressBy is a String held apart from expressByName, and expressCompany and expressNo are
     * further free Strings. expressTime is a Date that stays null until set.
     */
    private String expressBy;
    private String expressByName;
    private String expressNo;
    private Date expressTime;
    private String expressCompany;
    private int createdBy;
    /**
     * createdByName and receiveTime are not in the list above. createdBy is an int while updatedBy
     * is a String, and all three times are Dates.
     */
    private String createdByName;
    private Date createdTime;
    private String updatedBy;
    private Date updatedTime;
    private Date receiveTime;
    /**
     * setGoodsList stores the passed reference and getGoodsList returns that same reference.
     * Changes to the list made through either reference therefore show up in this order.
     */
    private List<SWOrderParts> goodsList;

    public double getAmountPaid() {
        return amountPaid;
    }

    public double getAmountReal() {
        return amountReal;
    }

    public double getAmountReduce() {
        return amountReduce;
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    public int getCompanyBuy() {
        return companyBuy;
    }

    public String getCompanyBuyName() {
        return companyBuyName;
    }

    public int getCompanySale() {
        return companySale;
    }

    public String getCompanySaleName() {
        return companySaleName;
    }

    public int getCountItem() {
        return countItem;
    }

    public int getCountNum() {
        return countNum;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getExpressBy() {
        return expressBy;
    }

    public String getExpressByName() {
        return expressByName;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public Date getExpressTime() {
        return expressTime;
    }

    public List<SWOrderParts> getGoodsList() {
        return goodsList;
    }

    public int getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public Date getPaidTime() {
        return paidTime;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public SWAddress getReceivingAddressObject() {
        return receivingAddressObject;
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

    public Date getUpdatedTime() {
        return updatedTime;
    }

    public void setAmountPaid(double amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setAmountReal(double amountReal) {
        this.amountReal = amountReal;
    }

    public void setAmountReduce(double amountReduce) {
        this.amountReduce = amountReduce;
    }

    public void setAmountTotal(double amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setCompanyBuy(int companyBuy) {
        this.companyBuy = companyBuy;
    }

    public void setCompanyBuyName(String companyBuyName) {
        this.companyBuyName = companyBuyName;
    }

    public void setCompanySale(int companySale) {
        this.companySale = companySale;
    }

    public void setCompanySaleName(String companySaleName) {
        this.companySaleName = companySaleName;
    }

    public void setCountItem(int countItem) {
        this.countItem = countItem;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setExpressBy(String expressBy) {
        this.expressBy = expressBy;
    }

    public void setExpressByName(String expressByName) {
        this.expressByName = expressByName;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setExpressTime(Date expressTime) {
        this.expressTime = expressTime;
    }

    public void setGoodsList(List<SWOrderParts> goodsList) {
        this.goodsList = goodsList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public void setPaidTime(Date paidTime) {
        this.paidTime = paidTime;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public void setReceivingAddressObject(SWAddress receivingAddressObject) {
        this.receivingAddressObject = receivingAddressObject;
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

    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }

}
