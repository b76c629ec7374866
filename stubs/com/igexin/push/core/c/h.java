/*
 * Stand-in for a push SDK internal (com.igexin.push.core.c.h), named as the SDK's tasks beside it
 * call it: writes the SDK's runtime values by numeric key into its local database.
 */
package com.igexin.push.core.c;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.nio.charset.StandardCharsets;

public class h {

    private static final h instance = new h();

    public static h a() {
        return instance;
    }

    /**
     * 按键写入一个值（已存在则覆盖）
     */
    public void a(SQLiteDatabase db, int key, byte[] value) {
        db.execSQL("CREATE TABLE IF NOT EXISTS runtime (id INTEGER PRIMARY KEY, value BLOB)");
        ContentValues values = new ContentValues();
        values.put("id", key);
        values.put("value", value);
        db.replace("runtime", null, values);
    }

    /**
     * 文本值转成存储用的字节
     */
    public byte[] a(String value) {
        return value == null ? null : value.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 所有值写完：没有推送云要通知，什么也不用做
     */
    public void h() {
    }
}
