/*
 * Plain bean for one supplier, an int id and a name, with getters and setters.
 */
package com.taldetor.carej.ui.sharedwh.entity;

import java.io.Serializable;

/**
 * 共享仓库的供应商（机构）。Serializable, so the chosen one travels back in an Intent; id 0 stands
 * for "全部".
 */
public class SWSupplier implements Serializable {

    /**
     * id : 机构ID
     * name : 机构名称
     */

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The label shown for the chosen supplier: its name.
     */
    public String getTitle() {
        // Returns the name field itself, so setName changes the title too.
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
