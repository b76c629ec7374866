/*
 * Describes one image record as a mutable bean: a name and path, an int sort value, int links to a
 * goods item and a resource, and status and audit fields. Getters and setters read and write the
 * fields directly with no checks. Only the implicit no-argument constructor exists, so unset ints
 * read 0 and unset objects read null.
 */
package com.taldetor.carej.ui.sharedwh.entity;

import java.util.Date;

public class Pics {

    /**
     * id : 数据ID
     * name : 名称
     * path : 图片路径
     * sort : 排序
     * goodsId : 商品ID
     * resourceId : 数据源ID
     * state : 状态
     * stateText : 状态文字
     * delFlag : 删除标识
     * orgId : 机构ID
     * createdBy : 创建者
     * createdTime : 创建时间
     * updatedBy : 更新者
     * updatedTime : 更新时间
     */

    private int id;
    private String name;
    private String path;
    /**
     * sort is a plain int, and nothing here orders a collection by it. Callers listing pictures
     * must sort on it themselves, and nothing stops two pictures from holding the same value.
     */
    private int sort;
    private int goodsId;
    private int resourceId;
    /**
     * state and stateText are independent Strings; changing state leaves stateText as it was.
     */
    private String state;
    private String stateText;
    private int delFlag;
    private int orgId;
    private int createdBy;
    private Date createdTime;
    /**
     * As in PartsStockCheckOrder, updatedBy and updatedTime are Strings, while createdBy is an int
     * and createdTime is a Date.
     */
    private String updatedBy;
    private String updatedTime;

    public int getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getPath() {
        return path;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getSort() {
        return sort;
    }

    public String getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
