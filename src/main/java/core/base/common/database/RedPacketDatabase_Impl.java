/*
 * Implements the red-packet database for Room by hand. It builds the SQLite open helper, whose
 * callback creates or drops the RedPackets table and records the schema identity. It also
 * registers that table with the invalidation tracker and creates the DAO lazily. Room calls
 * createOpenHelper and createInvalidationTracker while it builds the database, and the DAO then
 * runs its queries against this object.
 */
package core.base.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ui.RedPacketDao;
import app.ui.RedPacketDao_Impl;

/** Room's implementation of {@link RedPacketDatabase}, written as the annotation processor would. */
public final class RedPacketDatabase_Impl extends RedPacketDatabase {
  /**
   * Marked volatile so that the double-checked creation in redPacketDao hands other threads a
   * fully built DAO.
   */
  private volatile RedPacketDao _redPacketDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns mirror RedPacket's fields. The identity hash stored below must match both
        // strings passed to RoomOpenHelper, or Room refuses to open the existing file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RedPackets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromUser` INTEGER NOT NULL, `fromPlatform` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'redpackets-1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RedPackets`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Ties the invalidation tracker to the opened database, so observers can be told about
        // changes to RedPackets.
        internalInitInvalidationTracker(_db);
      }
    }, "redpackets-1", "redpackets-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "RedPackets");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The delete runs inside Room's transaction, and endTransaction in finally rolls it back if
    // the delete throws.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RedPackets`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public RedPacketDao redPacketDao() {
    if (_redPacketDao == null) {
      synchronized (this) {
        if (_redPacketDao == null) {
          _redPacketDao = new RedPacketDao_Impl(this);
        }
      }
    }
    return _redPacketDao;
  }
}
