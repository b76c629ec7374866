/*
 * Holds a class reference, an int resource id, a text label and a Bundle, each set and read
 * through plain accessors with no checks; unset fields stay null or 0.
 */
package com.taldetor.carej.ui.warehouse.entity;

import android.os.Bundle;

public class CommonUsed {
    private Class<?> cls;
    private int resId;
    private String txt;
    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }

    public Class<?> getCls() {
        return cls;
    }

    public int getResId() {
        return resId;
    }

    public String getTxt() {
        return txt;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
