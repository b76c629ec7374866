/*
 * Holds a String id, a name and a list of child Province objects, so nesting can go to any depth.
 * The list stays null until setList is called.
 */
package com.taldetor.carej.ui.sharedwh.entity;

import java.util.List;

public class Province {
    private String id;
    private String cityname;
    private List<Province> list;

    public String getCityname() {
        return cityname;
    }

    public String getId() {
        return id;
    }

    public List<Province> getList() {
        return list;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<Province> list) {
        this.list = list;
    }
}
