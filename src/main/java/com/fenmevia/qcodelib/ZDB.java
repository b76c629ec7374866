/*
 * Maps plain Java objects onto SQLite tables through reflection, one table per class. Every public
 * call first runs checkTable, which creates the table on first use and remembers it in the tables
 * set. Writes then convert fields to ContentValues through toValues, and reads set fields from
 * cursor columns in query. Both directions rely on columns to decide which fields take part, and
 * on the field named id as the auto-increment key, which writes leave out. One shared instance,
 * made by create, holds the single open database.
 */
package com.fenmevia.qcodelib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 简单的对象数据库：一个类一张表（表名为类名），字段id为自增主键，其余的基本类型、String和Date字段各占一列
 */
public class ZDB {

    private static final String DB_NAME = "zdb.db";
    private static ZDB instance;
    private final SQLiteDatabase db;
    /**
     * Simple names of tables already created through this instance, so the CREATE statement runs
     * at most once per class per instance.
     */
    private final Set<String> tables = new HashSet<>();

    private ZDB(Context context) {
        // Version 1 with empty onCreate and onUpgrade: the file holds no schema of its own, and
        // tables appear only when checkTable first sees a class.
        db = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /**
     * Builds the shared instance on first call; later calls return it and ignore their context.
     * synchronized keeps two threads from opening the database twice.
     */
    public static synchronized ZDB create(Context context) {
        if (instance == null) {
            instance = new ZDB(context);
        }
        return instance;
    }

    /**
     * 插入一条记录；生成的id不写回对象（对象的id仍是原来的，读出的记录带生成的id）
     */
    public void save(Object entity) {
        // The id field is left out of the values, so SQLite assigns the next key. The value
        // returned by insert is dropped, so the object never learns that key.
        checkTable(entity.getClass());
        db.insert(entity.getClass().getSimpleName(), null, toValues(entity));
    }

    /**
     * 按id更新
     */
    public void update(Object entity) {
        checkTable(entity.getClass());
        try {
            // Updates the row whose id equals the object's id field; for example, id 7 is bound as
            // "7". Every other mapped column is rewritten, so a null field clears its column.
            // IllegalAccessException is rethrown unchecked.
            db.update(entity.getClass().getSimpleName(), toValues(entity), "id = ?",
                    new String[]{String.valueOf(idField(entity.getClass()).get(entity))});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void deleteById(Class<?> clazz, Object id) {
        checkTable(clazz);
        // The id is bound as its String.valueOf text, so an Integer 7 and a Long 7 address the
        // same row.
        db.delete(clazz.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return query(clazz, null, null);
    }

    public <T> List<T> findAll(Class<T> clazz, String orderBy) {
        return query(clazz, null, orderBy);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        return query(clazz, where, null);
    }

    /**
     * where and orderBy are raw SQL fragments passed straight to SQLiteDatabase.query, and null
     * means no filter or the default order. Each row becomes a new instance made with the no-arg
     * constructor, then every mapped field with a non-null column is set according to its declared
     * type.
     */
    private <T> List<T> query(Class<T> clazz, String where, String orderBy) {
        checkTable(clazz);
        List<T> list = new ArrayList<>();
        // A null column list selects every column, so the loop below finds values by name rather
        // than by position.
        Cursor cursor = db.query(clazz.getSimpleName(), null, where, null, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                // Needs an accessible no-arg constructor. Failures surface as RuntimeException,
                // and the finally block still closes the cursor.
                T entity = clazz.newInstance();
                for (Field field : columns(clazz)) {
                    int index = cursor.getColumnIndex(field.getName());
                    // A field with no column in the table (index < 0) or with a NULL value keeps
                    // whatever the constructor gave it.
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    if (type == int.class || type == Integer.class) {
                        field.set(entity, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(entity, cursor.getLong(index));
                    } else if (type == double.class || type == Double.class) {
                        field.set(entity, cursor.getDouble(index));
                    } else if (type == float.class || type == Float.class) {
                        field.set(entity, cursor.getFloat(index));
                    } else if (type == boolean.class || type == Boolean.class) {
                        // toValues stores booleans as 1 or 0; any non-zero value reads back as
                        // true.
                        field.set(entity, cursor.getInt(index) != 0);
                    } else if (type == Date.class) {
                        // Dates are stored as epoch milliseconds; for example, a stored 0 reads
                        // back as new Date(0).
                        field.set(entity, new Date(cursor.getLong(index)));
                    } else if (type == short.class || type == Short.class) {
                        field.set(entity, cursor.getShort(index));
                    } else if (type == byte.class || type == Byte.class) {
                        field.set(entity, (byte) cursor.getInt(index));
                    } else if (type == char.class) {
                        // A char was written with toString, so the column holds a one-character
                        // string; an empty string leaves the field untouched.
                        String s = cursor.getString(index);
                        if (!s.isEmpty()) {
                            field.set(entity, s.charAt(0));
                        }
                    } else if (type == String.class) {
                        field.set(entity, cursor.getString(index));
                    }
                }
                list.add(entity);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private ContentValues toValues(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(entity.getClass())) {
                // id is never written, so save lets SQLite generate it and update never changes
                // it.
                if (field.getName().equals("id")) {
                    continue;
                }
                Object value = field.get(entity);
                // A null wrapper, String or Date is stored as SQL NULL, which query skips on read.
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Date) {
                    values.put(field.getName(), ((Date) value).getTime());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Integer || value instanceof Long) {
                    // Integer and Long go in as 64-bit integers; every other Number, such as
                    // Short, Byte, Float or Double, goes in as a double.
                    values.put(field.getName(), ((Number) value).longValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else {
                    // The remaining values are String and char, stored as their text.
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private void checkTable(Class<?> clazz) {
        // The table name is the class's simple name, without its package.
        String table = clazz.getSimpleName();
        if (tables.contains(table)) {
            return;
        }
        // Columns get a name but no declared type, so SQLite keeps each value in the storage class
        // it was inserted with. IF NOT EXISTS makes this a no-op for a table that already exists,
        // and such a table keeps its existing set of columns.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(clazz)) {
            if (!field.getName().equals("id")) {
                sql.append(", ").append(field.getName());
            }
        }
        db.execSQL(sql.append(")").toString());
        tables.add(table);
    }

    /**
     * Returns the mapped field named id, or null when the class declares none.
     */
    private static Field idField(Class<?> clazz) {
        for (Field field : columns(clazz)) {
            if (field.getName().equals("id")) {
                return field;
            }
        }
        return null;
    }

    /**
     * Only fields declared on the class itself count, since getDeclaredFields skips superclasses.
     * Static and transient fields are dropped, as are types other than primitives, String, Date,
     * Number subclasses and Boolean.
     */
    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            int mod = field.getModifiers();
            Class<?> type = field.getType();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod)
                    || !(type.isPrimitive() || type == String.class || type == Date.class || Number.class.isAssignableFrom(type)
                    || type == Boolean.class)) {
                continue;
            }
            // Lets toValues and query read and write private fields.
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }
}
