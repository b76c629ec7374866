/*
 * Wraps one named, private SharedPreferences file, chosen at construction, with getters and
 * setters for strings and ints.
 */
package com.fenmevia.qcodelib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences读写
 */
public class SPUtils {

    private SharedPreferences sp;

    public SPUtils(String spName) {
        // Utils.init must run first, or getContext throws.
        sp = Utils.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes the file in the background, so a following get
        // already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }
}
