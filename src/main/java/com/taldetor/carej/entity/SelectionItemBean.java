/*
 * Computes, once in the constructor, a pinyin key and a one-letter section for a display name so
 * lists can be sorted and grouped by initial. All three values are fixed after construction; there
 * are no setters.
 */
package com.taldetor.carej.entity;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.Serializable;

/**
 * 按拼音首字母分组、排序的列表项: name 是显示的文字, pinyin 是它的拼音 (小写、不带声调),
 * section 是分组的字母 (拼音首字母大写, 不是字母时为 "#")
 */
public class SelectionItemBean implements Serializable {
    private String name;
    private String pinyin;
    private String section;

    public SelectionItemBean(String name) {
        this.name = name;
        this.pinyin = toPinyin(name);
        // An empty pinyin, as from a null name, gives '#'.
        char first = pinyin.length() > 0 ? Character.toUpperCase(pinyin.charAt(0)) : '#';
        // Only A to Z count as letters; for example "BMW" gives section "B", while "4S" starts
        // with '4' and goes to "#".
        this.section = (first >= 'A' && first <= 'Z') ? String.valueOf(first) : "#";
    }

    private static String toPinyin(String text) {
        if (text == null)
            return "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so Chinese syllables come out in plain ASCII letters.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            // 词库中有的多音词按词读, 其余汉字取第一个读音, 非汉字原样保留
            return PinyinHelper.toHanYuPinyinString(text, format, "", true).toLowerCase();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // If the format is rejected, the lower-cased text itself serves as the sort key.
            return text.toLowerCase();
        }
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getSection() {
        return section;
    }
}
