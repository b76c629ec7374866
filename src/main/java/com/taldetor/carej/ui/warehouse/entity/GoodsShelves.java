/*
 * Holds one shelf record: its own id and name plus the id and name of the warehouse it belongs to.
 * Plain getters and setters only; being Serializable lets it travel in a Bundle.
 */
package com.taldetor.carej.ui.warehouse.entity;

import java.io.Serializable;

/**
 * 货架（货位），属于一个仓库。Serializable so that it can travel in Intent extras.
 */
public class GoodsShelves implements Serializable {
    private int id;
    private String name;
    private int warehouseId;
    private String warehouseName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
