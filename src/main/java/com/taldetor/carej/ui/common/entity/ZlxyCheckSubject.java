/*
 * One node class serves all three levels of a check paper. Each node holds its children and, once
 * checked, a saved Profile.
 */
package com.taldetor.carej.ui.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:考核类型、考核项目或选项。三层都用这个类，下一层放在 children 里
 */
public class ZlxyCheckSubject implements Serializable {

    public int id;
    public String name;
    public List<ZlxyCheckSubject> children;
    /**
     * 已保存的答案，未考核时为null
     */
    public Profile profile;
    /**
     * Only the screen sets this, to mark the selected type.
     */
    public boolean isChecked;

    /**
     * Both classes are Serializable, so a whole subtree with its saved answers can travel as one
     * object, as long as the list objects used are serializable too.
     */
    public static class Profile implements Serializable {
        /**
         * 选中的选项id
         */
        public int profileItemIds;
        /**
         * 填写的数量
         */
        public String content;
        /**
         * 驳回原因
         */
        public String remark;
        /**
         * Comma-joined picture keys, in the same order as picsList.
         */
        public String pics;
        public List<String> picsList;
    }
}
