/*
 * Serializable holder for a technician, keeping the default share as text and the share chosen
 * when assigning work as a number.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;

/**
 * 技师
 */
public class Technician implements Serializable {
    private int staffId;
    private String name;
    private String incomeRatioBz;//默认分成比例
    private double ratio;//派单时设置的分成比例
    /**
     * checked defaults to false; ratio stays 0.0 until set, and nothing here copies incomeRatioBz
     * into it.
     */
    private boolean checked;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIncomeRatioBz() {
        return incomeRatioBz;
    }

    public void setIncomeRatioBz(String incomeRatioBz) {
        this.incomeRatioBz = incomeRatioBz;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
