/*
 * Serializable holder for one staff member with contact data, state and roles. Roles come in two
 * forms, a comma list of ids in roleId and a list of StaffRoleInfo objects, and nothing here keeps
 * the two in step.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 员工
 */
public class Staff implements Serializable {
    private int id;
    private String name;
    private String phone;
    /**
     * companyName is a plain string; it is not taken from Organization.
     */
    private String companyName;
    /**
     * createdTime is a Date and stays null when not set.
     */
    private Date createdTime;
    private String state;//S1 正常
    private String roleId;//逗号分隔的角色 id
    /**
     * Held by reference and null until set; callers checking a role must handle that.
     */
    private List<StaffRoleInfo> roleList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public List<StaffRoleInfo> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<StaffRoleInfo> roleList) {
        this.roleList = roleList;
    }
}
