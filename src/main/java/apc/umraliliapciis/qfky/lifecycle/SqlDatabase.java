/*
 * Declares a database abstraction with two ways to open (by folder, name, version and mode, or
 * from an InputStream with a size), path lookup, and statement execution with or without bind
 * arguments. It also covers raw queries that return a Cursor, a table-existence check, transaction
 * control and close.
 */
package apc.umraliliapciis.qfky.lifecycle;

import android.database.Cursor;

import java.io.InputStream;

public interface SqlDatabase {

    boolean open(String folder, String dbName, String version, int mode);

    @SuppressWarnings("UnusedReturnValue")
    boolean open(InputStream inputStream, String dbName, int size);

    String getDataBasePath(String dbName);

    Object getWritableDatabase();

    boolean RunSql(String sql, Object[] bindArgs);

    boolean RunSql(String sql);

    Cursor RawQuery(String sql, String[] selectionArgs);

    Cursor RawQuery(String sql);

    boolean TableExist(String tableName);

    void beginTransaction();

    void endTransaction();

    void setTransactionSuccessful();

    void close();
}
