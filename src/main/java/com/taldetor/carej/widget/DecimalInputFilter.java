/*
 * Builds the full text an edit would produce and checks it against PATTERN. Under the InputFilter
 * contract, returning null accepts the change and any other return value replaces the edited
 * range.
 */
package com.taldetor.carej.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤：只能输入数字和一个小数点，小数点后最多两位；
 * 以小数点开头时自动补 0，使输入始终能被 Double.parseDouble 解析。
 */
public class DecimalInputFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 2;
    private static final Pattern PATTERN = Pattern.compile("\\d+(\\.\\d{0," + DECIMAL_DIGITS + "})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        String result = before + input + after;
        // Deleting everything is allowed, so the field can be emptied.
        if (result.isEmpty()) {
            return null;
        }
        // ".5" 补成 "0.5"
        if (dstart == 0 && input.startsWith(".") && PATTERN.matcher("0" + result).matches()) {
            // Typing "." into an empty field gives "0.", and typing "." in front of "5" gives
            // "0.5".
            return "0" + input;
        }
        if (PATTERN.matcher(result).matches()) {
            return null;
        }
        // 不合法的改动不生效：保留原来被替换的内容
        return dest.subSequence(dstart, dend);
    }
}
