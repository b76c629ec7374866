/*
 * Holds the common envelope of every server reply; callers check code and then parse the data text
 * into the real type themselves.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;

/**
 * 服务器返回的统一格式：code为0表示成功，data为JSON文本，分页接口带totalPage和currentPage
 */
public class BaseBean implements Serializable {
    private int code;
    private String msg;
    private String data;
    /**
     * Both page fields stay 0 when a reply has no paging, because ints default to 0.
     */
    private int totalPage;
    private int currentPage;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Prints every field, data included, so a whole reply can be logged in one line.
     */
    @Override
    public String toString() {
        return "BaseBean{code=" + code + ", msg='" + msg + "', data='" + data + "', totalPage=" + totalPage
                + ", currentPage=" + currentPage + "}";
    }
}
