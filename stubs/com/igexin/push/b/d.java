/*
 * Stand-in for a push SDK internal (com.igexin.push.b.d), named as the SDK's own tasks in
 * com.igexin.push.core.c call it: a unit of work run against the SDK's local database d.
 */
package com.igexin.push.b;

import android.database.sqlite.SQLiteDatabase;

public abstract class d {

    public SQLiteDatabase d;

    public abstract void a();

    /**
     * 在数据库d上执行这项任务
     */
    public void a(SQLiteDatabase db) {
        this.d = db;
        a();
    }
}
