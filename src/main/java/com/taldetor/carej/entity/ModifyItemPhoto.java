/*
 * Describes one photo rule of a repair task and carries two separate photo lists.
 */
package com.taldetor.carej.entity;

import com.taldetor.carej.imageshowpick.ImageBean;
import java.io.Serializable;
import java.util.List;

/**
 * 维修任务的一组照片 (拍照规则)
 */
public class ModifyItemPhoto implements Serializable {
    /**
     * name and ruleName are independent strings; nothing here derives one from the other.
     */
    private String name;
    private String ruleName;
    private String ruleType;//图片 或 视频
    private List<PhotoResultBean> list;//服务器上已有的照片
    private List<ImageBean> images;//界面上显示和待上传的照片

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public List<PhotoResultBean> getList() {
        return list;
    }

    public void setList(List<PhotoResultBean> list) {
        this.list = list;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    /**
     * images and list are set separately and nothing here keeps them in step, so putting server
     * photos into the display list is up to the caller.
     */
    public void setImages(List<ImageBean> images) {
        this.images = images;
    }
}
