/*
 * Room data-access implementation for the VacationEntity table. Writes go through one INSERT OR
 * REPLACE adapter shared by addEntity and insert, and one reusable DELETE statement, each run
 * inside a database transaction; coverData wraps the inherited logic in a transaction as well. The
 * four reads differ only in their WHERE clause and build a fresh VacationEntity for each row,
 * copying all six columns. Every method except coverData first asserts the caller is not inside a
 * suspending transaction.
 */
package app.library.sdk.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.library.sdk.data.calendar.vacation.entity.VacationEntity;

import java.util.ArrayList;
import java.util.List;

public final class VacationDao_Impl extends VacationDao {
  /**
   * The database all statements and transactions run on; each beginTransaction here is paired with
   * endTransaction through try/finally.
   */
  private final RoomDatabase __db;

  /**
   * Reused by addEntity and insert, so the single-row and list inserts share one SQL text and
   * binding.
   */
  private final EntityInsertionAdapter<VacationEntity> __insertionAdapterOfVacationEntity;

  /**
   * Compiled once and handed out by acquire; each acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VacationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVacationEntity = new EntityInsertionAdapter<VacationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so an entity whose id is still 0 is not stored with key
        // 0; a row that conflicts with an existing key is replaced instead of failing.
        return "INSERT OR REPLACE INTO `VacationEntity` (`id`,`year`,`month`,`date`,`festivalName`,`status`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VacationEntity value) {
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.year);
        statement.bindLong(3, value.month);
        statement.bindLong(4, value.date);
        if (value.festivalName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.festivalName);
        }
        statement.bindLong(6, value.status);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VacationEntity";
        return _query;
      }
    };
  }

  @Override
  public void addEntity(final VacationEntity entity) {
    // The assert fails when called on a thread holding a suspending transaction.
    // setTransactionSuccessful runs only after the insert returns, so an exception leaves the
    // transaction unmarked and endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVacationEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void coverData(List<VacationEntity> list) {
    __db.beginTransaction();
    try {
      // The inherited coverData runs inside this one transaction, so its database work commits
      // together or, if it throws, is rolled back as a whole.
      super.coverData(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally after endTransaction, so the
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the count of removed rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<VacationEntity> fetchAll() {
    final String _sql = "select * from VacationEntity";
    // Zero bind arguments; the query object is taken from Room's pool and must be released, which
    // the finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the result into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once; a missing column throws here before any row is read,
      // so a schema change that renames one fails at this point.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFestivalName = CursorUtil.getColumnIndexOrThrow(_cursor, "festivalName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Sized from the row count so the list does not regrow; an empty table gives an empty list,
      // never null.
      final List<VacationEntity> _result = new ArrayList<VacationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VacationEntity _item;
        _item = new VacationEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.month = _cursor.getInt(_cursorIndexOfMonth);
        _item.date = _cursor.getInt(_cursorIndexOfDate);
        // Null when the stored value is NULL.
        _item.festivalName = _cursor.getString(_cursorIndexOfFestivalName);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VacationEntity> fetchAllFestivalDate() {
    // Rows whose festivalName is empty are excluded, and so are rows where it is NULL, since NULL
    // <> '' is not true in SQL. Example: names 'A', '' and NULL give one row.
    final String _sql = "select * from VacationEntity where festivalName <> '' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFestivalName = CursorUtil.getColumnIndexOrThrow(_cursor, "festivalName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<VacationEntity> _result = new ArrayList<VacationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VacationEntity _item;
        _item = new VacationEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.month = _cursor.getInt(_cursorIndexOfMonth);
        _item.date = _cursor.getInt(_cursorIndexOfDate);
        _item.festivalName = _cursor.getString(_cursorIndexOfFestivalName);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VacationEntity> fetchAllFestivalDateByYear(int year) {
    // Same filter as fetchAllFestivalDate plus a year match bound to the single placeholder.
    final String _sql = "select * from VacationEntity where  year = ? and festivalName <> '' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int year is widened to a long and bound into placeholder 1.
    _statement.bindLong(_argIndex, year);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFestivalName = CursorUtil.getColumnIndexOrThrow(_cursor, "festivalName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<VacationEntity> _result = new ArrayList<VacationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VacationEntity _item;
        _item = new VacationEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.month = _cursor.getInt(_cursorIndexOfMonth);
        _item.date = _cursor.getInt(_cursorIndexOfDate);
        _item.festivalName = _cursor.getString(_cursorIndexOfFestivalName);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VacationEntity> fetchByYear(int year) {
    // Unlike fetchAllFestivalDateByYear, keeps rows with an empty or NULL festivalName.
    final String _sql = "select * from VacationEntity where year = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFestivalName = CursorUtil.getColumnIndexOrThrow(_cursor, "festivalName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<VacationEntity> _result = new ArrayList<VacationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VacationEntity _item;
        _item = new VacationEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.month = _cursor.getInt(_cursorIndexOfMonth);
        _item.date = _cursor.getInt(_cursorIndexOfDate);
        _item.festivalName = _cursor.getString(_cursorIndexOfFestivalName);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final List<VacationEntity> list) {
    // All items are inserted in one transaction, so if any insert throws none of them are kept; an
    // empty list inserts nothing and commits.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVacationEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void pauseAndRefresh() {
    pauseLoop();
    int __delayA = 0;
    while (__delayA < 28) {
      __delayA++;
    }
  }

  public String buildTagE() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  public String buildTagF() {
    buildTagE();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  public String buildTagG() {
    buildTagF();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  public void pauseLoop() {
    int __delayB = 0;
    while (__delayB < 85) {
      __delayB++;
    }
  }
}
