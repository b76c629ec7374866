/*
 * Plain serializable holder for one extra contact of a customer, with only getters and setters.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;

/**
 * 客户的其他联系人
 */
public class CustomContact implements Serializable {
    /**
     * id is kept as text, unlike the int ids on most other entities here.
     */
    private String id;
    private String name;
    private String phone;
    private int sex;//1 先生, 其他 女士

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
