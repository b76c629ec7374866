/*
 * Plain bean with getter and setter pairs for a name and an amount, and no other logic.
 */
package com.taldetor.carej.ui.boss.entity;

/**
 * One technician's commission total in the wage ranking that GongziTcActivity loads with request
 * 5039; fastjson fills it through the setters.
 */
public class JishiGongziTc {
    private String name;
    /**
     * A primitive double, so it reads 0 until setAmountTc is called.
     */
    private double amountTc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmountTc() {
        return amountTc;
    }

    public void setAmountTc(double amountTc) {
        this.amountTc = amountTc;
    }
}
