/*
 * Serializable record of thirteen public fields with no accessors, so callers read and assign them
 * directly; times are Strings, num and price are doubles.
 */
package com.taldetor.carej.ui.warehouse.entity;

import java.io.Serializable;

public class ToolBean implements Serializable {
    public int createdBy;
    public String createdTime;
    public int delFlag;
    public int id;
    public String name;
    public double num;
    public int orgId;
    public double price;
    public String remark;
    public String state;
    public String stateText;
    public int updatedBy;
    public String updatedTime;
}
