/*
 * Holds one part category as an id and a display name with plain accessors; Serializable so the
 * chosen one fits in a Bundle.
 */
package com.taldetor.carej.ui.warehouse.entity;

import java.io.Serializable;

/**
 * 配件分类。Serializable so that the chosen one can be returned in Intent extras.
 */
public class PartsClassify implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
