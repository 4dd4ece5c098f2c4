/*
 * Stand-in for the storage engine of LitePal (org.litepal.guolindev:core), which no registry here
 * serves. Not a LitePal class: it holds the SQLite work behind org.litepal.LitePal,
 * org.litepal.FluentQuery and LitePalSupport, over android.database.sqlite.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One table per mapped class, named after its simple name in lower case, with an auto-increment
 * "id" column and one column per non-static, non-transient field of a simple type (String,
 * int/long/short/float/double/boolean and their boxes), inherited ones included, named after the
 * field in lower case. A field named id of an integral type is not a column of its own: it mirrors
 * the row id. Other fields (lists, nested beans, Object) are not stored.
 */
public final class Store {

    private static SQLiteOpenHelper helper;
    private static Set<Class<?>> mapped = new HashSet<>();
    private static final Map<Class<?>, Table> tables = new HashMap<>();

    private Store() {
    }

    /**
     * Points the store at the database named in litepal.xml. Tables of the mapped classes are
     * created, or given their missing columns, when the database is first opened.
     */
    public static synchronized void open(Context context, String dbName, int version, List<String> classNames) {
        if (helper != null) {
            helper.close();
        }
        tables.clear();
        final Set<Class<?>> classes = new HashSet<>();
        for (String name : classNames) {
            try {
                classes.add(Class.forName(name));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml maps a missing class: " + name, e);
            }
        }
        mapped = classes;
        helper = new SQLiteOpenHelper(context, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            // This is empty in this stub, so raising the version in litepal.xml changes nothing
            // here. Columns are only ever added, by onOpen, each time the database opens. LitePal
            // instead upgrades the tables when the version rises, including dropping columns whose
            // fields were removed.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                for (Class<?> c : classes) {
                    table(c).sync(db);
                }
            }
        };
    }

    // ---- calls from LitePal and FluentQuery ----

    public static synchronized <T> List<T> find(Class<T> clazz, String[] conditions, String order, String limit) {
        Table t = table(clazz);
        String where = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0 && !TextUtils.isEmpty(conditions[0])) {
            where = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        List<T> result = new ArrayList<>();
        Cursor c = db().query(t.name, null, where, args, null, null, order == null ? "id" : order, limit);
        try {
            while (c.moveToNext()) {
                result.add(clazz.cast(t.read(c)));
            }
        } finally {
            c.close();
        }
        return result;
    }

    public static synchronized int deleteAll(Class<?> clazz, String... conditions) {
        Table t = table(clazz);
        if (conditions == null || conditions.length == 0 || TextUtils.isEmpty(conditions[0])) {
            return db().delete(t.name, null, null);
        }
        return db().delete(t.name, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /** Saves every bean in one transaction; false (and nothing stored) if one insert fails. */
    public static synchronized boolean saveAll(Collection<? extends LitePalSupport> beans) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (LitePalSupport bean : beans) {
                if (!save(bean)) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    // ---- calls from LitePalSupport ----

    static synchronized boolean save(LitePalSupport bean) {
        Table t = table(bean.getClass());
        ContentValues values = t.values(bean, false);
        if (bean.baseObjId > 0
                && db().update(t.name, values, "id = ?", new String[]{String.valueOf(bean.baseObjId)}) > 0) {
            return true;
        }
        long id = db().insert(t.name, null, values);
        if (id == -1) {
            return false;
        }
        t.setId(bean, id);
        return true;
    }

    static synchronized int delete(LitePalSupport bean) {
        if (bean.baseObjId <= 0) {
            return 0;
        }
        Table t = table(bean.getClass());
        int n = db().delete(t.name, "id = ?", new String[]{String.valueOf(bean.baseObjId)});
        t.setId(bean, 0);
        return n;
    }

    static synchronized int updateAll(LitePalSupport bean, String... conditions) {
        Table t = table(bean.getClass());
        ContentValues values = t.values(bean, true);
        if (values.size() == 0) {
            return 0;
        }
        if (conditions == null || conditions.length == 0 || TextUtils.isEmpty(conditions[0])) {
            return db().update(t.name, values, null, null);
        }
        return db().update(t.name, values, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    // ---- tables ----

    private static SQLiteDatabase db() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        return helper.getWritableDatabase();
    }

    private static Table table(Class<?> clazz) {
        Table t = tables.get(clazz);
        if (t == null) {
            if (!mapped.contains(clazz)) {
                throw new IllegalArgumentException(clazz.getName() + " is not mapped in assets/litepal.xml");
            }
            t = new Table(clazz);
            tables.put(clazz, t);
        }
        return t;
    }

    private static final class Table {
        final String name;
        final Constructor<?> constructor;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        Field idField;

        Table(Class<?> clazz) {
            name = clazz.getSimpleName().toLowerCase(Locale.ROOT);
            try {
                constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(clazz.getName() + " needs a no-argument constructor", e);
            }
            Set<String> seen = new HashSet<>();
            for (Class<?> k = clazz; k != null && k != LitePalSupport.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                        continue;
                    }
                    String column = f.getName().toLowerCase(Locale.ROOT);
                    Class<?> type = f.getType();
                    if (sqlType(type) == null || !seen.add(column)) {
                        continue;
                    }
                    f.setAccessible(true);
                    if (column.equals("id")) {
                        if (type == int.class || type == Integer.class || type == long.class || type == Long.class) {
                            idField = f;
                        }
                        continue;
                    }
                    fields.add(f);
                    columns.add(column);
                }
            }
        }

        /** Creates the table, or adds the columns that a changed class has gained. */
        void sync(SQLiteDatabase db) {
            StringBuilder sql = new StringBuilder("create table if not exists \"" + name
                    + "\" (id integer primary key autoincrement");
            for (int i = 0; i < fields.size(); i++) {
                sql.append(", \"").append(columns.get(i)).append("\" ").append(sqlType(fields.get(i).getType()));
            }
            db.execSQL(sql.append(')').toString());
            Set<String> present = new HashSet<>();
            Cursor c = db.rawQuery("pragma table_info(\"" + name + "\")", null);
            try {
                int col = c.getColumnIndexOrThrow("name");
                while (c.moveToNext()) {
                    present.add(c.getString(col).toLowerCase(Locale.ROOT));
                }
            } finally {
                c.close();
            }
            for (int i = 0; i < fields.size(); i++) {
                if (!present.contains(columns.get(i))) {
                    db.execSQL("alter table \"" + name + "\" add column \"" + columns.get(i) + "\" "
                            + sqlType(fields.get(i).getType()));
                }
            }
        }

        ContentValues values(Object bean, boolean skipDefaults) {
            ContentValues cv = new ContentValues();
            try {
                for (int i = 0; i < fields.size(); i++) {
                    Field f = fields.get(i);
                    Object v = f.get(bean);
                    if (skipDefaults && isDefault(v, f.getType())) {
                        continue;
                    }
                    String col = columns.get(i);
                    if (v == null) {
                        cv.putNull(col);
                    } else if (v instanceof String) {
                        cv.put(col, (String) v);
                    } else if (v instanceof Boolean) {
                        cv.put(col, (Boolean) v ? 1 : 0);
                    } else if (v instanceof Float || v instanceof Double) {
                        cv.put(col, ((Number) v).doubleValue());
                    } else {
                        cv.put(col, ((Number) v).longValue());
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return cv;
        }

        Object read(Cursor c) {
            try {
                Object bean = constructor.newInstance();
                for (int i = 0; i < fields.size(); i++) {
                    Field f = fields.get(i);
                    int index = c.getColumnIndex(columns.get(i));
                    if (index < 0 || c.isNull(index)) {
                        if (!f.getType().isPrimitive()) {
                            f.set(bean, null);
                        }
                        continue;
                    }
                    Class<?> type = f.getType();
                    Object v;
                    if (type == String.class) {
                        v = c.getString(index);
                    } else if (type == int.class || type == Integer.class) {
                        v = c.getInt(index);
                    } else if (type == long.class || type == Long.class) {
                        v = c.getLong(index);
                    } else if (type == short.class || type == Short.class) {
                        v = c.getShort(index);
                    } else if (type == boolean.class || type == Boolean.class) {
                        v = c.getInt(index) != 0;
                    } else if (type == float.class || type == Float.class) {
                        v = c.getFloat(index);
                    } else {
                        v = c.getDouble(index);
                    }
                    f.set(bean, v);
                }
                setId((LitePalSupport) bean, c.getLong(c.getColumnIndexOrThrow("id")));
                return bean;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot build " + name + " from its row", e);
            }
        }

        void setId(LitePalSupport bean, long id) {
            bean.baseObjId = id;
            if (idField == null) {
                return;
            }
            try {
                Class<?> type = idField.getType();
                if (type == int.class || type == Integer.class) {
                    idField.set(bean, (int) id);
                } else {
                    idField.set(bean, id);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Fields of type java.util.Date, char or byte[] get null here, although LitePal stores them as
     * columns. So the Table constructor leaves them out, and their values are never saved or read
     * back.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "text";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        return null;
    }

    /** Null for object fields; 0 or false for primitive ones. */
    private static boolean isDefault(Object v, Class<?> type) {
        if (v == null) {
            return true;
        }
        if (!type.isPrimitive()) {
            return false;
        }
        if (v instanceof Boolean) {
            return !(Boolean) v;
        }
        return ((Number) v).doubleValue() == 0;
    }
}
