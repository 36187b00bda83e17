/*
 * Backs the Room database with one SQLite open helper and one shared DownloadDao. Room calls
 * createOpenHelper with its configuration. The RoomOpenHelper delegate inside it creates, drops
 * and validates a single table at schema version 1. On open, the delegate records the database and
 * starts the invalidation tracker before notifying registered callbacks. createInvalidationTracker
 * names the one table whose changes are observed, clearAllTables empties the data off the main
 * thread, and getDao lazily builds the DAO that every caller then shares.
 */
package app.download.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ui.LogStrings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Written only under the lock in getDao and read without it; volatile makes a fully built
   * instance visible to other threads.
   */
  private volatile DownloadDao _downloadDao;
  
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version RoomOpenHelper compares with the one stored in the file to
    // decide whether a migration is needed. The two strings passed after the delegate are the
    // identity hashes it checks against the opened database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs on a new database and after a destructive drop; the three statements execute in
        // this order, so a statement that depends on another must stay after it.
        _db.execSQL(LogStrings.decode(""));
        _db.execSQL(LogStrings.decode(""));
        _db.execSQL(LogStrings.decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Callbacks are told of the destructive migration only after the drop statement has run,
        // so they observe the emptied schema.
        _db.execSQL(LogStrings.decode(""));
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts and before callbacks run, so callback code
        // that works through this RoomDatabase finds it open.
        AppDatabase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migration statements run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout: six columns, the first non-null and at primary-key position 1, the next
        // three nullable, the last two non-null, with no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsDownloadEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsDownloadEntity.put(LogStrings.decode(""), new TableInfo.Column(LogStrings.decode(""), LogStrings.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put(LogStrings.decode(""), new TableInfo.Column(LogStrings.decode(""), LogStrings.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put(LogStrings.decode(""), new TableInfo.Column(LogStrings.decode(""), LogStrings.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put(LogStrings.decode(""), new TableInfo.Column(LogStrings.decode(""), LogStrings.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put(LogStrings.decode(""), new TableInfo.Column(LogStrings.decode(""), LogStrings.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put(LogStrings.decode(""), new TableInfo.Column(LogStrings.decode(""), LogStrings.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadEntity = new TableInfo(LogStrings.decode(""), _columnsDownloadEntity, _foreignKeysDownloadEntity, _indicesDownloadEntity);
        // Reads the table as it actually exists in the file; any difference in a column's type,
        // nullability or key position makes the equals check below fail.
        final TableInfo _existingDownloadEntity = TableInfo.read(_db, LogStrings.decode(""));
        if (! _infoDownloadEntity.equals(_existingDownloadEntity)) {
          // A false result makes RoomOpenHelper reject the database; the message joins the
          // expected and the found table descriptions so the mismatch can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, LogStrings.decode("") + _infoDownloadEntity + LogStrings.decode("") + _existingDownloadEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, LogStrings.decode(""), LogStrings.decode(""));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration picks the concrete helper; it receives only the
    // database name and the callback built above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so the tracker watches only the single table name passed
    // below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, LogStrings.decode(""));
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread because the statements below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The data statement runs inside a transaction, so a failure is rolled back by
      // endTransaction in the finally block.
      super.beginTransaction();
      _db.execSQL(LogStrings.decode(""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a query is run and its cursor closed at once. A final
      // statement then runs, but it is skipped while the caller still holds an outer transaction.
      _db.query(LogStrings.decode("")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(LogStrings.decode(""));
      }
    }
  }

  @Override
  public DownloadDao getDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two racing threads from each building one.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDaoImpl(this);
        }
        return _downloadDao;
      }
    }
  }
  public void spinLoop() {
    for (int i = 0; i < 76; i++) { }
  }
  public String doubledDbName() {
    repeatedDbName();
    String name = getClass().getSimpleName();
    if (name.isEmpty()) {
      return name;
    } else {
      return name + name;
    }
  }
  public String dbNameTwice() {
    twinDbName();
    String name = getClass().getSimpleName();
    if (name.isEmpty()) {
      return name;
    } else {
      return name + name;
    }
  }
  public String repeatedDbName() {
    echoedDbName();
    String name = getClass().getSimpleName();
    if (name.isEmpty()) {
      return name;
    } else {
      return name + name;
    }
  }
  public String echoedDbName() {
    String name = getClass().getSimpleName();
    if (name.isEmpty()) {
      return name;
    } else {
      return name + name;
    }
  }
  public String twinDbName() {
    doubledDbName();
    String name = getClass().getSimpleName();
    if (name.isEmpty()) {
      return name;
    } else {
      return name + name;
    }
  }
}
