/*
 * Carries out the DownloadDao operations against the RoomDatabase it is given. The constructor
 * prepares three statement adapters, one each for insert, delete and update. Each write method
 * wraps its adapter call in a transaction on that shared database. The two read methods acquire a
 * pooled query and map each cursor row into a new DownloadEntity field by field. They close the
 * cursor and release the query in a finally block. The six fields travel in the same order on
 * every path: id, fileType, filePath, fileName, size, progress.
 */
package app.download.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.DownloadEntity;
import app.ui.LogStrings;

import java.util.ArrayList;
import java.util.List;

public final class DownloadDaoImpl implements DownloadDao {
  /**
   * AppDatabase_Impl passes itself in here; every transaction and query in this class goes through
   * it.
   */
  private final RoomDatabase __db;
  
  /**
   * The three adapters are built once in the constructor and kept for the life of the DAO.
   */
  private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;
  
  private final EntityDeletionOrUpdateAdapter<DownloadEntity> __deletionAdapterOfDownloadEntity;
  
  private final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;
  
  public DownloadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
        @Override
        public String createQuery() {
          return LogStrings.decode("");
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
          // Positions 1 to 6 follow id, fileType, filePath, fileName, size, progress; a null
          // string is bound as SQL NULL rather than skipped, so every position is always filled.
          stmt.bindLong(1, value.id);
          if (value.fileType == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.fileType);
          }
          if (value.filePath == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.filePath);
          }
          if (value.fileName == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.fileName);
          }
          stmt.bindLong(5, value.size);
          stmt.bindLong(6, value.progress);
        }
      };
    this.__deletionAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
        @Override
        public String createQuery() {
          return LogStrings.decode("");
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
          // Only the id is bound: delete matches the row by its key alone, so the other fields of
          // the passed entity make no difference.
          stmt.bindLong(1, value.id);
        }
      };
    this.__updateAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
        @Override
        public String createQuery() {
          return LogStrings.decode("");
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
          // Positions 1 to 6 set the new values in the same order as the insert. Position 7 binds
          // id again as the key of the row to change, so an entity whose id matches no row changes
          // nothing.
          stmt.bindLong(1, value.id);
          if (value.fileType == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.fileType);
          }
          if (value.filePath == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.filePath);
          }
          if (value.fileName == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.fileName);
          }
          stmt.bindLong(5, value.size);
          stmt.bindLong(6, value.progress);
          stmt.bindLong(7, value.id);
        }
      };
  }

  @Override
  public void insert(final DownloadEntity... downloadEntities) {
    __db.assertNotSuspendingTransaction();
    // Every entity goes into one transaction. If any insert throws, setTransactionSuccessful is
    // never reached and endTransaction rolls back the whole batch: with three entities and the
    // third failing, none are written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadEntity.insert(downloadEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DownloadEntity downloadEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes just this one entity's row; a row that is already gone is not an error, it simply
      // deletes nothing.
      __deletionAdapterOfDownloadEntity.handle(downloadEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadEntity downloadEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDownloadEntity.handle(downloadEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DownloadEntity> getAll() {
    LogStrings.decode("");
    // No bound parameters. The query object comes from a shared pool and goes back to it through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(LogStrings.decode(""), 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws when the
      // result lacks a column, which exposes a table that no longer matches the entity.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, LogStrings.decode(""));
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, LogStrings.decode(""));
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, LogStrings.decode(""));
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, LogStrings.decode(""));
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, LogStrings.decode(""));
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, LogStrings.decode(""));
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // getString returns null for a NULL column, so the nullable string fields come back
        // exactly as they were stored.
        _item.fileType = _cursor.getString(_cursorIndexOfFileType);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.size = _cursor.getInt(_cursorIndexOfSize);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanup steps run even when mapping throws, so neither the cursor nor the pooled
      // query is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadEntity> findByFileName(final String fileName) {
    LogStrings.decode("");
    // One parameter, filled at index 1; null and non-null names take separate bind calls.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(LogStrings.decode(""), 1);
    int _argIndex = 1;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, LogStrings.decode(""));
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, LogStrings.decode(""));
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, LogStrings.decode(""));
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, LogStrings.decode(""));
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, LogStrings.decode(""));
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, LogStrings.decode(""));
      // Same row mapping as getAll; a change to the entity's columns has to be made in both loops.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.fileType = _cursor.getString(_cursorIndexOfFileType);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.size = _cursor.getInt(_cursorIndexOfSize);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  public void spin16() {
    for (int i = 0; i < 16; i++) { }
  }
  public void spin66() {
    for (int i = 0; i < 66; i++) { }
  }
  public String repeatedName() {
    nameTwice();
    String name = getClass().getSimpleName();
    if (name.isEmpty()) {
      return name;
    } else {
      return name + name;
    }
  }
  public String twinName() {
    doubledName();
    String name = getClass().getSimpleName();
    if (name.isEmpty()) {
      return name;
    } else {
      return name + name;
    }
  }
  public String doubledName() {
    repeatedName();
    String name = getClass().getSimpleName();
    if (name.isEmpty()) {
      return name;
    } else {
      return name + name;
    }
  }
  public String nameTwice() {
    String name = getClass().getSimpleName();
    if (name.isEmpty()) {
      return name;
    } else {
      return name + name;
    }
  }
}
