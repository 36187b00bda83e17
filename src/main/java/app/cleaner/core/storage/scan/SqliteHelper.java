/*
 * Wraps one SQLite database file. openDataBase opens or creates it, execSql runs statements, and
 * queryDatas maps each result row onto a new object by matching column names to the class's own
 * field names. openDataBase must succeed before execSql or queryDatas are called, since both use
 * the database it sets.
 */
package app.cleaner.core.storage.scan;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SqliteHelper {
    private SQLiteDatabase mDatabase;
    private String dbPath;

    public SqliteHelper(String path) {
        dbPath = path;
    }


    public boolean openDataBase() {
        try {
            // Any failure to open is printed and reported as false, and mDatabase is left
            // unchanged.
            mDatabase = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void closeDataBase() {
        // Safe to call before a successful open; nothing is closed then.
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    public void execSql(String sql) {
        mDatabase.execSQL(sql);
    }

    public String classNameDoubled() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public void idleSpin27() {
        int counter = 27;
        do {
            counter--;
        } while (counter > 0);
    }

    public <T> List<T> queryDatas(String sql, Class<T> cls) {
        System.currentTimeMillis();
        // The SQL runs exactly as given, with no bound arguments.
        Cursor cursor = mDatabase.rawQuery(sql, null);
        try {

        List<T> list = new ArrayList<>();
        int cnt = cursor.getCount();
        // An empty result returns an empty list; the finally block still closes the cursor.
        if (cnt == 0) {
            return list;
        }
        //游标移动到第一行
        if (cursor.moveToFirst()) {
            int i;
            // Only fields declared on cls itself are read, not inherited ones.
            java.lang.reflect.Field[] ss0 = cls.getDeclaredFields();
            for (i = 0; i < cnt; i++) {
                T st = null;
                try {
                    if (cls == String.class) {
                        // For String, each row becomes the text of its first column, whatever the
                        // column names are.
                        st = (T) cursor.getString(0);
                    } else {
                        // Needs an accessible no-argument constructor; if creation fails the
                        // exception is printed and st stays null.
                        st = cls.newInstance();
                        for (java.lang.reflect.Field field0 : ss0) {
                            field0.setAccessible(true); //打开javabean的访问权限

                            // Columns are matched by exact field name, and fields with no matching
                            // column keep their defaults. Example: columns id and name mapped onto
                            // a class with int id, String name and long size fill id and name and
                            // leave size at 0.
                            int index = cursor.getColumnIndex(field0.getName());
                            if (index == -1) {
                                continue;
                            }

                            // Number fields (int, long, float, double, boxed or not) are read as
                            // numbers. Every other field type is read as a string.
                            Class<?> type = field0.getType();
                            if (type == int.class || type == Integer.class) {
                                field0.set(st, cursor.getInt(index));
                            } else if (type == long.class || type == Long.class) {
                                field0.set(st, cursor.getLong(index));
                            } else if (type == float.class || type == Float.class) {
                                field0.set(st, cursor.getFloat(index));
                            } else if (type == double.class || type == Double.class) {
                                field0.set(st, cursor.getDouble(index));
                            } else {
                                field0.set(st, cursor.getString(index));
                            }

                        }
                    }
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                // A row whose object could not be built or filled is still added, as null or
                // partly set, so the list length always equals the row count.
                list.add(st);
                cursor.moveToNext();
            }
        }
        return list;
        } finally {
            // 关闭游标，释放资源
            cursor.close();
        }
    }

    public void idleSpin47() {
        int counter = 47;
        do {
            counter--;
        } while (counter > 0);
    }

}
