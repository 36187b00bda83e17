/*
 * Room-style database implementation for a single table, anchor, whose rows hold an event id, an
 * elapsed-millis value, optional JSON text, an sdk number and a state. createOpenHelper supplies
 * the callbacks that create, drop, validate and open the table. On open, the database is stored
 * and the invalidation tracker from createInvalidationTracker starts; that tracker watches only
 * anchor. getDao builds one AnchorDao_Impl per database instance, and clearAllTables empties
 * anchor and compacts the file.
 */
package app.client.module.track;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.client.module.repository.local.dao.AnchorDao_Impl;

import app.ui.AnchorDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrackDatabase_Impl extends TrackDatabase {
    /**
     * Volatile so that a DAO assigned inside the synchronized block is seen fully built by threads
     * that read it without the lock in getDao.
     */
    private volatile AnchorDao dao;

    @Override
    public AnchorDao getDao() {

        // Double-checked locking: the unlocked read skips the monitor once the DAO exists, and the
        // second check under the lock stops two threads that both saw null from building two
        // instances.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new AnchorDao_Impl(this);
                }
                return dao;
            }
        }
    }

    public void warmUp(){spinIdle();for(int i=0;i<5;i++){}}

    /**
     * Returns the runtime simple name written twice, so TrackDatabase_Impl yields
     * TrackDatabase_ImplTrackDatabase_Impl; an empty simple name comes back empty.
     */
    public String doubledClassName() {
        String simpleName = TrackDatabase_Impl.this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }

    public String doubledSimpleName() {
        doubledClassName();
        String simpleName = TrackDatabase_Impl.this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }

    public String doubledClassNameAlt() {
        doubledClassName();
        String simpleName = TrackDatabase_Impl.this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }

    @Override
    public void clearAllTables() {
        // Rejected on the main thread because the delete, checkpoint and VACUUM below are blocking
        // disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in the finally block commits the delete only if
            // setTransactionSuccessful was reached, and rolls it back if the delete throws.
            super.beginTransaction();
            db.execSQL("DELETE FROM `anchor`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint after the transaction moves logged pages into the main file
            // before VACUUM; the cursor is closed at once because only the side effect is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // With no FTS shadow tables and no views, both maps are empty and only anchor is tracked
        // for change notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "anchor");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 1 given to the Delegate is the schema version; the hash strings after the delegate
        // let RoomOpenHelper compare the identity stored in the file with this schema on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // extend_json is the only nullable column, and onValidateSchema must describe
                // exactly these columns or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `anchor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `when_elapse_millis` INTEGER NOT NULL, `extend_json` TEXT, `sdk` INTEGER NOT NULL, `state` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the same identity hash that is passed to RoomOpenHelper below, so a newly
                // created file matches this schema on later opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1253e8942435528aecf88442b4b704a')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Registered callbacks hear onDestructiveMigration in list order after the table
                // is dropped.
                db.execSQL("DROP TABLE IF EXISTS `anchor`");
                if (TrackDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = TrackDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        TrackDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                if (TrackDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = TrackDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        TrackDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised and before user
                // callbacks run, so both can use the open connection.
                TrackDatabase_Impl.this.mDatabase = db;
                TrackDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (TrackDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = TrackDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        TrackDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    final SupportSQLiteDatabase db) {
                // In each Column the boolean is NOT NULL and the number is the primary-key
                // position: id gets 1, every other column 0, and only extend_json has false.
                final HashMap<String, TableInfo.Column> _columnsAnchor = new HashMap<String, TableInfo.Column>(6);
                _columnsAnchor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnchor.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnchor.put("when_elapse_millis", new TableInfo.Column("when_elapse_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnchor.put("extend_json", new TableInfo.Column("extend_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnchor.put("sdk", new TableInfo.Column("sdk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnchor.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAnchor = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAnchor = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAnchor = new TableInfo("anchor", _columnsAnchor, _foreignKeysAnchor, _indicesAnchor);
                // Reads the live table; any difference in a column's type, nullability or key
                // position, or in foreign keys or indices, makes equals fail.
                final TableInfo _existingAnchor = TableInfo.read(db, "anchor");
                if (! _infoAnchor.equals(_existingAnchor)) {
                    // A false result carries both descriptions, so the mismatch shows up in the
                    // failure message.
                    return new RoomOpenHelper.ValidationResult(false, "anchor(com.hmobi.track.repository.bean.AnchorBean).\n"
                            + " Expected:\n" + _infoAnchor + "\n"
                            + " Found:\n" + _existingAnchor);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b1253e8942435528aecf88442b4b704a", "603ce219d85d8d3f98e3a9165a23a247");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Maps AnchorDao to the converter classes AnchorDao_Impl declares it needs, so Room can
        // check they were supplied when the database is built.
        _typeConvertersMap.put(AnchorDao.class, AnchorDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    public void spinIdle(){for(int i=0;i<67;i++){}}
}
