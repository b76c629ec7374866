/*
 * Holds one part photo: a label, a path and the key it gets after upload.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;

/**
 * 配件图片
 */
public class PhotoBean implements Serializable {
    private String name;//图片标签, 如主图
    /**
     * path and resourceId are set separately; nothing here fills one from the other.
     */
    private String path;
    private String resourceId;//上传后的图片 key

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
