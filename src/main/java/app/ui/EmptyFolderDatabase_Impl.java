/*
 * Builds the Room open helper for the empty-folder database: on first creation it makes
 * EMPTY_FOLDER_TAB and Room's master table holding an identity string, and on each open it checks
 * the table's shape against the expected one and starts invalidation tracking. The DAO is created
 * lazily, once, and shared.
 */
package app.ui;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/** {@link EmptyFolderDatabase} as Room's annotation processor would generate it (written by hand). */
public final class EmptyFolderDatabase_Impl extends EmptyFolderDatabase {
    private static final String TABLE = "EMPTY_FOLDER_TAB";
    /**
     * Stored in room_master_table and compared on open; Room rejects a database holding a
     * different value.
     */
    private static final String IDENTITY_HASH = "empty_folder_v1";

    private volatile EmptyFolderDao emptyFolderDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version; it matches the version in the database annotation.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`path` TEXT NOT NULL, PRIMARY KEY(`path`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is the fixed key of Room's single master row; REPLACE keeps one row
                // even if this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open database as Room's handle and starts change tracking on it, so
                // observers of EMPTY_FOLDER_TAB hear of writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(1);
                columns.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo(TABLE, columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, TABLE);
                // Any difference, e.g. a missing NOT NULL or an extra column, fails validation,
                // and Room reports this message with both table descriptions.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, TABLE + "(app.ui.EmptyFolderEntity).\n Expected:\n"
                            + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        performClear(false, TABLE);
    }

    @Override
    public EmptyFolderDao emptyFolderDao() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads from each creating a DAO.
        if (emptyFolderDao == null) {
            synchronized (this) {
                if (emptyFolderDao == null) {
                    emptyFolderDao = new EmptyFolderDao_Impl(this);
                }
            }
        }
        return emptyFolderDao;
    }
}
