/*
 * Serializable holder for one update-check reply: version number, name, release notes and package
 * address.
 */
package com.taldetor.carej.entity;

import java.io.Serializable;

/**
 * 版本更新信息：verNum大于本机版本号时提示更新，url为安装包地址
 */
public class UpdateInfo implements Serializable {
    /**
     * An int, so the comparison with the local version is plain integer order; the comparison
     * itself is not done here.
     */
    private int verNum;
    private String name;
    private String content;
    private String url;

    public int getVerNum() {
        return verNum;
    }

    public void setVerNum(int verNum) {
        this.verNum = verNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
