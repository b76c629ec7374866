/*
 * Links a repair item to a work order for one car, with a checked flag for selection.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;

/**
 * 工单上的维修项目
 */
public class OrderModifyItem implements Serializable {
    /**
     * id and servicingItemId are separate ints; both default to 0 when absent.
     */
    private int id;
    private String carNumber;
    private int servicingItemId;
    /**
     * servicingName is stored as given, not looked up from servicingItemId.
     */
    private String servicingName;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public int getServicingItemId() {
        return servicingItemId;
    }

    public void setServicingItemId(int servicingItemId) {
        this.servicingItemId = servicingItemId;
    }

    public String getServicingName() {
        return servicingName;
    }

    public void setServicingName(String servicingName) {
        this.servicingName = servicingName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
