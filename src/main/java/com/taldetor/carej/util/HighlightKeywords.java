package com.taldetor.carej.util;

/**
 * 维修项目分类的关键字
 */
public class HighlightKeywords {

    /**
     * 名称含这些字的分类, 依据行业规定必须照片备案 (整车修理、总成修理、二级维护)
     */
    public static final String[] PHOTO_REQUIRED_KEYWORDS = {"整车", "总成", "二级维护"};

    /**
     * 分类列表中突出显示的关键字, 即必须照片备案的分类
     */
    public static final String[] keywords = PHOTO_REQUIRED_KEYWORDS;
}
