/*
 * Adds no state; pinyin and section are worked out by SelectionItemBean from the name.
 */
package com.taldetor.carej.entity;

/**
 * 汽车品牌, 按拼音首字母分组
 */
public class CarBrand extends SelectionItemBean {

    public CarBrand(String name) {
        super(name);
    }
}
