/*
 * A titled group whose entries sit in subList, which starts null.
 */
package com.taldetor.carej.ui.common.entity;

import java.util.ArrayList;

/**
 * @Description:开业清单一级分表
 */
public class OpenInfoCate {
    public String title;
    public ArrayList<OpenInfoList> subList;
}
