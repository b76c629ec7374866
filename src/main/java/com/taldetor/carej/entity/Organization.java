/*
 * Serializable holder for the shop a user belongs to.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;

/**
 * 用户所属门店
 */
public class Organization implements Serializable {
    private int id;
    /**
     * adminId is an int kept beside id; both default to 0 when absent.
     */
    private int adminId;
    private String name;
    /**
     * address is stored as one string.
     */
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
