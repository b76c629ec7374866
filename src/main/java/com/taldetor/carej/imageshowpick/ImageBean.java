/*
 * Holds one image for the picker view, which reads it only through getShowPath; the other members
 * are plain accessors that callers use to track the image's upload. path has no setter, so a bean
 * always shows the file it was created with, while url and the id fields change after upload.
 */
package com.taldetor.carej.imageshowpick;

import com.yzs.imageshowpickerview.ImageShowPickerBean;

/**
 * 图片选择器中的一张图片。
 * path 是显示用的本地路径或地址 (构造时给出, getPath/getImagePath/getLocalPath 都返回它);
 * url 起初与 path 相同, 上传后改为图片的地址; key/picId/imageId/name/resourceId 是各界面
 * 记录的服务器上的 key 或 id, 为空表示还没有上传。
 */
public class ImageBean extends ImageShowPickerBean {
    private String path;
    private String url;
    private String name;
    private String key;
    private String imageId;
    private String picId;
    private String resourceId;
    private String qiniuId;
    private String type;//图片 或 视频

    public ImageBean(String path) {
        this.path = path;
        // Seeding url with the construction path makes getUrl return the same string as getPath
        // until setUrl replaces it.
        this.url = path;
    }

    @Override
    public String getShowPath() {
        return path;
    }

    public String getPath() {
        return path;
    }

    public String getImagePath() {
        return path;
    }

    public String getLocalPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Writes the same key field as setKey, so whichever of the two runs last decides what getKey
     * returns.
     */
    public void setImageKey(String key) {
        this.key = key;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setQiniuId(String qiniuId) {
        this.qiniuId = qiniuId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 所属照片组的拍照规则类型, 与 setType 是同一个值
     */
    public void setRuleType(String ruleType) {
        // Overwrites the field setType uses, so the last of the two setters called decides what
        // getType returns.
        this.type = ruleType;
    }
}
