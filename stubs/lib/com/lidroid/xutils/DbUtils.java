// Stand-in for xUtils 2's DbUtils (not served): stores plain beans in Android's SQLite, one table a
// class (named after the class), one column a field of type String, boolean or a number; the field "id" (or "_id") is the
// primary key. SQL values go as parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {
    private static final List<Class<?>> SIMPLE = Arrays.<Class<?>>asList(String.class,
            boolean.class, Boolean.class, int.class, Integer.class, long.class, Long.class,
            short.class, Short.class, float.class, Float.class, double.class, Double.class);
    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();
    private final SQLiteDatabase db;
    private final Set<Class<?>> tables = new HashSet<>();

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context) {
        return create(context, "xUtils.db");
    }

    /** One instance a database file; the database lives in the app's databases dir. */
    public static synchronized DbUtils create(Context context, String dbName) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String path = app.getDatabasePath(dbName).getAbsolutePath();
        DbUtils dbUtils = INSTANCES.get(path);
        if (dbUtils == null || !dbUtils.db.isOpen()) {
            dbUtils = new DbUtils(app.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            INSTANCES.put(path, dbUtils);
        }
        return dbUtils;
    }

    /** Inserts entity, or replaces the row with the same id. */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        ensureTable(type);
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(type)) {
                Object v = f.get(entity);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Number) {
                    if (v instanceof Float || v instanceof Double) {
                        values.put(f.getName(), ((Number) v).doubleValue());
                    } else {
                        values.put(f.getName(), ((Number) v).longValue());
                    }
                } else {
                    values.put(f.getName(), String.valueOf(v));
                }
            }
            if (db.insertWithOnConflict(table(type), null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                throw new DbException("cannot save " + type.getName());
            }
        } catch (IllegalAccessException | SQLException e) {
            throw new DbException(e);
        }
    }

    public synchronized <T> T findById(Class<T> type, Object idValue) throws DbException {
        List<T> found = query(type, idColumn(type).getName() + "=?",
                new String[]{String.valueOf(idValue)}, "1");
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first row of the class's table, or null when it holds none. */
    public synchronized <T> T findFirst(Class<T> type) throws DbException {
        List<T> found = query(type, null, null, "1");
        return found.isEmpty() ? null : found.get(0);
    }

    /** Deletes the row with entity's id. */
    public synchronized void delete(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        ensureTable(type);
        try {
            Field id = idColumn(type);
            db.delete(table(type), id.getName() + "=?", new String[]{String.valueOf(id.get(entity))});
        } catch (IllegalAccessException | SQLException e) {
            throw new DbException(e);
        }
    }

    private <T> List<T> query(Class<T> type, String where, String[] args, String limit) throws DbException {
        ensureTable(type);
        List<T> result = new ArrayList<>();
        try (Cursor c = db.query(table(type), null, where, args, null, null, null, limit)) {
            while (c.moveToNext()) {
                T item = type.getDeclaredConstructor().newInstance();
                for (Field f : columns(type)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == boolean.class || t == Boolean.class) f.set(item, c.getInt(i) != 0);
                    else if (t == int.class || t == Integer.class) f.set(item, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(item, c.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(item, c.getShort(i));
                    else if (t == float.class || t == Float.class) f.set(item, c.getFloat(i));
                    else if (t == double.class || t == Double.class) f.set(item, c.getDouble(i));
                    else f.set(item, c.getString(i));
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException | SQLException e) {
            throw new DbException(e);
        }
        return result;
    }

    private void ensureTable(Class<?> type) throws DbException {
        if (tables.contains(type)) return;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table(type)).append("\" (");
        Field id = idColumn(type);
        boolean first = true;
        for (Field f : columns(type)) {
            if (!first) sql.append(", ");
            first = false;
            Class<?> t = f.getType();
            String sqlType = t == String.class ? "TEXT"
                    : t == float.class || t == Float.class || t == double.class || t == Double.class ? "REAL"
                    : "INTEGER";
            // Each column is named after its field. This stub reads no @Column annotation, unlike
            // xUtils 2, which can give a column another name through that annotation.
            sql.append('"').append(f.getName()).append("\" ").append(sqlType);
            if (f.equals(id)) sql.append(" PRIMARY KEY");
        }
        try {
            db.execSQL(sql.append(')').toString());
        } catch (SQLException e) {
            throw new DbException(e);
        }
        tables.add(type);
    }

    private static String table(Class<?> type) {
        return type.getName().replace('.', '_').replace('$', '_');
    }

    private static Field idColumn(Class<?> type) throws DbException {
        for (Field f : columns(type)) {
            if (f.getName().equals("id") || f.getName().equals("_id")) return f;
        }
        throw new DbException(type.getName() + " has no id field");
    }

    /** Instance fields of simple types, the class's own and its superclasses'. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                // Only the types in SIMPLE become columns. Fields of any other type, such as Date,
                // byte[], byte or char, are left out of the table and never saved or loaded.
                // xUtils 2, unlike this stub, converts those types to columns too.
                if (SIMPLE.contains(f.getType())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }
}
