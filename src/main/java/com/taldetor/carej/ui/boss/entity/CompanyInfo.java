/*
 * Plain holder whose public fields fastjson fills by name from a company response;
 * BaseInfoFragment reads only name, and fields missing from the JSON keep Java defaults (0, 0.0 or
 * null).
 */
package com.taldetor.carej.ui.boss.entity;

public class CompanyInfo {

    public int id;
    public String name;
    public String pos;
    public String address;
    public String title;
    public int adminId;
    public String adminName;
    public String callNum;
    public String phone;
    public double incomeRatioWx;
    public double incomeRatioWxZx;
    public double incomeRatioWxLl;
    public double incomeRatioLp;
    public double incomeRatioZd;
    public double incomeRatioLpZx;
    public double incomeRatioXs;
    public String remark;
    public int printWidth;
    public String state;
    public String stateText;
    public Object createdBy;
    public Object createdTime;
    public int updatedBy;
    public String updatedTime;
    public int delFlag;
}
