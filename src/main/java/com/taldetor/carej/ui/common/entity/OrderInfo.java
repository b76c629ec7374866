/*
 * Holds one order's header data: ids, state codes with display labels, inspection, cashier and
 * settlement details, pay and currency types, settleHe and settlerHe results, and a set of float
 * amounts. Each private field has one getter and one setter and no other logic; isChosed is a
 * public flag with no accessors. The class comment lists a sample record whose keys match the
 * field names. Values are stored exactly as set, and no field is computed from another.
 */
package com.taldetor.carej.ui.common.entity;

import java.util.Date;

public class OrderInfo {
    /**
     * carNumber : 京A001
     * cashTime : 2021-01-12 23:26:42
     * cashier :
     * createdBy : 1
     * createdTime : 2021-01-12T23:26:46
     * currencyType : 1
     * currencyTypeText : 人民币
     * delFlag : 0
     * id : 1
     * inspectTime : 2021-01-12 23:26:32
     * inspector :
     * orderNumber : 20210129585322
     * orgId : 10
     * path : 公共路径
     * payAccount : 0
     * payType : 1
     * payTypeText : 现金
     * remark :
     * settleTime : 2021-01-12 23:26:29
     * settleType : 1
     * settleTypeText : 现金
     * settler :
     * state : 2
     * stateText : 已结算
     * updatedBy : 1
     * updatedTime : 2021-01-12T23:26:54
     * userId : 1
     * isChosed:是否被选中
     * amountReal : 应付金额
     * amountPaid : 实付金额
     * amountRefund : 退款金额
     * amountReduce : 减免金额
     * amountPrePay : 预收款余额
     * amountNotPay : 未付欠款额
     * amountReduceTotal : 减免总库存
     * amountCl : 材料库存
     * amountGs : 工时库存
     * amountClSale : 材料销售
     * amountGsSale : 工时销售
     * settleHeResult:复核结果
     * settleHeRemark:复核备注
     * settleHeTime:复核时间
     * settlerHeResult:结算复核结果
     * settlerHeRemark:结算复核备注
     * prePayType:预付款方式
     * prePayTypeText:预付款方式
     */

    private int id;
    /**
     * Unset int fields such as id, orgId, createdBy, userId and delFlag read 0, which cannot be
     * told apart from a real zero.
     */
    private int orgId;
    private int createdBy;
    /**
     * createdTime and updatedTime are Date objects, unlike inspectTime, cashTime, settleTime and
     * settleHeTime, which stay as text.
     */
    private Date createdTime;
    /**
     * updatedBy is String while createdBy is int, although the sample shows both as numbers, so
     * comparing them needs a conversion on one side.
     */
    private String updatedBy;
    private Date updatedTime;
    private String orderNumber;
    /**
     * state and stateText sit beside a separate status and statusText pair, and nothing here ties
     * the two pairs together.
     */
    private String state;
    private String stateText;
    private String path;
    private String carNumber;
    private String inspector;
    /**
     * Text times sort and compare only as strings; no date parsing happens in this class.
     */
    private String inspectTime;
    private String cashier;
    private String cashTime;
    /**
     * Each Type field holds a code and its TypeText sibling a display label, as the sample pairs
     * them. Each setter updates only its own field.
     */
    private String settleType;
    private String settleTypeText;
    private String settler;
    private String settleTime;
    private String payType;
    private String payTypeText;
    /**
     * Text, although the sample value is numeric.
     */
    private String payAccount;
    private int userId;
    private int delFlag;
    private String currencyType;
    private String currencyTypeText;
    private String remark;
    /**
     * isGet and isGetText do not appear in the sample and stay null until their setters run.
     */
    private String isGet;
    private String isGetText;
    /**
     * Null until setPreOutTime is called.
     */
    private Date preOutTime;
    private String status;
    private String statusText;
    /**
     * Amounts are float, which keeps about seven significant digits. For example, 123456.78f is
     * held as 123456.78125, and sums of many amounts can drift by more than a cent.
     */
    private float amountReal;
    private float amountPaid;
    private float amountRefund;
    private float amountReduce;
    private float amountPrePay;
    private float amountNotPay;
    /**
     * Each amount is stored as given; for example, amountNotPay is not recomputed from amountReal
     * and amountPaid.
     */
    private float amountReduceTotal;
    private float amountCl;
    private float amountGs;
    private float amountClSale;
    private float amountGsSale;
    private String settleHeResult;
    private String settleHeRemark;
    private String settleHeTime;
    /**
     * settlerHe has no entry in the class comment; the settleHe and settlerHe groups are separate
     * fields with separate accessors.
     */
    private String settlerHe;
    private String settlerHeResult;
    private String settlerHeRemark;
    private String prePayType;
    private String prePayTypeText;

    /**
     * Public and read or written directly, with no getter or setter. It starts false and is absent
     * from the sample record.
     */
    public boolean isChosed;

    /**
     * Amount getters return 0 for values never set.
     */
    public float getAmountCl() {
        return amountCl;
    }

    public float getAmountClSale() {
        return amountClSale;
    }

    public float getAmountGs() {
        return amountGs;
    }

    public float getAmountGsSale() {
        return amountGsSale;
    }

    public float getAmountNotPay() {
        return amountNotPay;
    }

    public float getAmountPaid() {
        return amountPaid;
    }

    public float getAmountPrePay() {
        return amountPrePay;
    }

    public float getAmountReal() {
        return amountReal;
    }

    public float getAmountReduce() {
        return amountReduce;
    }

    public float getAmountReduceTotal() {
        return amountReduceTotal;
    }

    public float getAmountRefund() {
        return amountRefund;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCashTime() {
        return cashTime;
    }

    public String getCashier() {
        return cashier;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    /**
     * Returns the held Date itself, so changing it through the result changes this order; the same
     * holds for getUpdatedTime and getPreOutTime.
     */
    public Date getCreatedTime() {
        return createdTime;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getCurrencyTypeText() {
        return currencyTypeText;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getId() {
        return id;
    }

    public String getInspectTime() {
        return inspectTime;
    }

    public String getInspector() {
        return inspector;
    }

    public String getIsGet() {
        return isGet;
    }

    public String getIsGetText() {
        return isGetText;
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

    public String getPayAccount() {
        return payAccount;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTypeText() {
        return payTypeText;
    }

    public Date getPreOutTime() {
        return preOutTime;
    }

    public String getPrePayType() {
        return prePayType;
    }

    public String getPrePayTypeText() {
        return prePayTypeText;
    }

    public String getRemark() {
        return remark;
    }

    public String getSettleHeRemark() {
        return settleHeRemark;
    }

    public String getSettleHeResult() {
        return settleHeResult;
    }

    public String getSettleHeTime() {
        return settleHeTime;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getSettleTypeText() {
        return settleTypeText;
    }

    public String getSettler() {
        return settler;
    }

    /**
     * Returns null until setSettlerHe is called.
     */
    public String getSettlerHe() {
        return settlerHe;
    }

    public String getSettlerHeRemark() {
        return settlerHeRemark;
    }

    public String getSettlerHeResult() {
        return settlerHeResult;
    }

    public String getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public Date getUpdatedTime() {
        return updatedTime;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Amount setters take any float, including negative values and NaN, with no range check.
     */
    public void setAmountCl(float amountCl) {
        this.amountCl = amountCl;
    }

    public void setAmountClSale(float amountClSale) {
        this.amountClSale = amountClSale;
    }

    public void setAmountGs(float amountGs) {
        this.amountGs = amountGs;
    }

    public void setAmountGsSale(float amountGsSale) {
        this.amountGsSale = amountGsSale;
    }

    public void setAmountNotPay(float amountNotPay) {
        this.amountNotPay = amountNotPay;
    }

    public void setAmountPaid(float amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setAmountPrePay(float amountPrePay) {
        this.amountPrePay = amountPrePay;
    }

    public void setAmountReal(float amountReal) {
        this.amountReal = amountReal;
    }

    public void setAmountReduce(float amountReduce) {
        this.amountReduce = amountReduce;
    }

    public void setAmountReduceTotal(float amountReduceTotal) {
        this.amountReduceTotal = amountReduceTotal;
    }

    public void setAmountRefund(float amountRefund) {
        this.amountRefund = amountRefund;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCashTime(String cashTime) {
        this.cashTime = cashTime;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that Date show through
     * getCreatedTime.
     */
    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setCurrencyTypeText(String currencyTypeText) {
        this.currencyTypeText = currencyTypeText;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInspectTime(String inspectTime) {
        this.inspectTime = inspectTime;
    }

    public void setInspector(String inspector) {
        this.inspector = inspector;
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }

    public void setIsGetText(String isGetText) {
        this.isGetText = isGetText;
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

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayTypeText(String payTypeText) {
        this.payTypeText = payTypeText;
    }

    /**
     * Keeps the caller's Date reference, as setCreatedTime does.
     */
    public void setPreOutTime(Date preOutTime) {
        this.preOutTime = preOutTime;
    }

    public void setPrePayType(String prePayType) {
        this.prePayType = prePayType;
    }

    public void setPrePayTypeText(String prePayTypeText) {
        this.prePayTypeText = prePayTypeText;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettleHeRemark(String settleHeRemark) {
        this.settleHeRemark = settleHeRemark;
    }

    public void setSettleHeResult(String settleHeResult) {
        this.settleHeResult = settleHeResult;
    }

    public void setSettleHeTime(String settleHeTime) {
        this.settleHeTime = settleHeTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    /**
     * Leaves settleTypeText as it was, so a new code can sit next to an old label.
     */
    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public void setSettleTypeText(String settleTypeText) {
        this.settleTypeText = settleTypeText;
    }

    public void setSettler(String settler) {
        this.settler = settler;
    }

    public void setSettlerHe(String settlerHe) {
        this.settlerHe = settlerHe;
    }

    public void setSettlerHeRemark(String settlerHeRemark) {
        this.settlerHeRemark = settlerHeRemark;
    }

    public void setSettlerHeResult(String settlerHeResult) {
        this.settlerHeResult = settlerHeResult;
    }

    /**
     * Leaves stateText, status and statusText untouched.
     */
    public void setState(String state) {
        this.state = state;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Keeps the caller's Date reference, as setCreatedTime does.
     */
    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


}
