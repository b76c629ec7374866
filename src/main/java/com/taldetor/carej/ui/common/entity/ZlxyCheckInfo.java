/*
 * Holds one check paper as public fields with no logic, whose paper list nests ZlxyCheckSubject
 * objects as types, their items and their options.
 */
package com.taldetor.carej.ui.common.entity;

import java.util.List;

/**
 * @Description:质量信誉考核试卷
 */
public class ZlxyCheckInfo {

    public int id;
    public String paperName;
    /**
     * May be null; the list shows it through String.valueOf.
     */
    public String yearNum;
    public String companyName;
    /**
     * C0 and C3 are the states in which the paper can still be edited and submitted.
     */
    public String state;
    public String stateText;
    public String submitTime;
    public String checkTime;
    public String createdTime;
    public int numTotal;
    public int numTodo;
    /**
     * Neither point total is computed here from the paper list; both are stored as given.
     */
    public double paperPointTotal;
    public double pointTotal;
    /**
     * 考核类型，每个类型的 children 是它的考核项目
     */
    public List<ZlxyCheckSubject> paper;
}
