/*
 * Holds one warehouse record: id, name, type with a separate display text, state and remark. Every
 * accessor stores and returns its value unchanged with no checks, and typeText is kept
 * independently rather than derived from type.
 */
package com.taldetor.carej.ui.warehouse.entity;

import java.io.Serializable;

/**
 * 仓库。Serializable so that it can be returned in Intent extras.
 */
public class Warehouse implements Serializable {
    private int id;
    private String name;
    private String type;
    private String typeText;
    private String state;
    private String remark;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getState() {
        return state;
    }

    public String getRemark() {
        return remark;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
