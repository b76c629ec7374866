/*
 * Holds one image returned by the server as an int id and a path string, with plain accessors.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;

/**
 * 服务器返回的图片
 */
public class PhotoResultBean implements Serializable {
    private int id;
    private String path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
