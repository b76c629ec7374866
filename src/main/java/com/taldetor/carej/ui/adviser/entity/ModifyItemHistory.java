/*
 * Holds one history entry of a modified item as public fields read and written directly, with no
 * accessors or checks; picsList nests PicsListBean entries for attached files.
 */
package com.taldetor.carej.ui.adviser.entity;

import java.util.List;

public class ModifyItemHistory {
    public String accountType;
    public String accountTypeName;
    public String accountTypeText;
    public int amount;
    public String carNumber;
    /**
     * claimId, claimName, remark and the nested updatedBy are typed Object, so any type can be
     * stored and readers must check or cast.
     */
    public Object claimId;
    public Object claimName;
    public int createdBy;
    public String createdTime;
    public int delFlag;
    public String from;
    public String fromText;
    public int id;
    public int incomeRatio;
    public String initMil;
    public String orderNumber;
    public int orgId;
    public String pics;
    /**
     * picsList starts null until assigned and is not derived from the pics string.
     */
    public List<PicsListBean> picsList;
    public Object remark;
    public int servicingItemId;
    public String servicingName;
    public String state;
    public String stateText;
    public int unitPrice;
    public int unitTime;
    public int updatedBy;
    public String updatedTime;


    public static class PicsListBean {

        public int createdBy;
        public String createdTime;
        public int delFlag;
        public String ext;
        public int id;
        public String invalidTime;
        public String md5;
        public String name;
        public String oldName;
        public String path;
        public int size;
        public String state;
        public String stateText;
        public Object updatedBy;
        public String updatedTime;
    }
}
