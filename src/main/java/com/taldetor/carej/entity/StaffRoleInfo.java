/*
 * Holds a single role id in a public field, with no accessors.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;

/**
 * 员工的一个角色
 */
public class StaffRoleInfo implements Serializable {
    public int roleId;
}
