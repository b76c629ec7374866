/*
 * Groups the three parts of a login reply so they can be read together and passed between screens
 * as one Serializable.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;

/**
 * 登录返回：用户、所属门店和令牌
 */
public class LoginReply implements Serializable {
    private UserInfo user;
    private Organization org;
    /**
     * Any of the three may be null when the reply lacks it; nothing here checks.
     */
    private String token;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public Organization getOrg() {
        return org;
    }

    public void setOrg(Organization org) {
        this.org = org;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
