/*
 * Serializable holder for the logged-in user's id, shop id and name.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;

/**
 * 登录用户
 */
public class UserInfo implements Serializable {
    private int id;
    /**
     * orgId is a plain int; nothing here ties it to the Organization in LoginReply.
     */
    private int orgId;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
