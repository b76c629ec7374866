/*
 * Serializable holder for one repair item category, with a check flag for selection.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;

/**
 * 维修项目分类
 */
public class ModifyItemType implements Serializable {
    private int id;
    private String name;
    /**
     * value is a separate string from name; both are stored exactly as given.
     */
    private String value;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
