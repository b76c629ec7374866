/*
 * One checklist entry in public fields, marked Serializable. pics holds a single string and
 * picsList holds a list, and nothing here derives one from the other.
 */
package com.taldetor.carej.ui.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:开业清单二级分表
 */
public class OpenInfoList implements Serializable{
    public int companyId;
    public String companyName;
    public String cate;
    public int itemId;
    public int num;
    public String state;
    public String stateText;
    public String title;
    public int sort;
    public int yesNo;
    public String yesNoText;
    public String pics;
    public List<String> picsList;

    public int delFlag;
    public String updatedTime;
    public String createdTime;
    public int createdBy;
    public int updatedBy;
    public int id;
}
