/*
 * Holder for the parsed province list, with a plain getter and setter that neither copy the list
 * nor check it for null.
 */
package com.taldetor.carej.ui.sharedwh.entity;

import java.util.List;

/**
 * 省市区数据（assets/city.json）：省列表，每个省下是市，每个市下是区县
 */
public class ProvinceCity {
    private List<Province> list;

    public List<Province> getList() {
        return list;
    }

    public void setList(List<Province> list) {
        this.list = list;
    }
}
