/*
 * Room DAO for the RedPackets table: the constructor prepares insert, delete and update adapters
 * and one shared clear statement; each write runs in its own transaction; each read builds a query
 * that read() maps to an array; the observe methods rerun their query each time the table changes.
 */
package app.ui;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import core.base.common.database.entity.RedPacket;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/** Room's implementation of {@link RedPacketDao}, written as the annotation processor would. */
public final class RedPacketDao_Impl implements RedPacketDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<RedPacket> __insertionAdapterOfRedPacket;
  private final EntityDeletionOrUpdateAdapter<RedPacket> __deletionAdapterOfRedPacket;
  private final EntityDeletionOrUpdateAdapter<RedPacket> __updateAdapterOfRedPacket;
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public RedPacketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRedPacket = new EntityInsertionAdapter<RedPacket>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity not yet saved is not stored with id 0;
        // REPLACE overwrites any row that has the same key.
        return "INSERT OR REPLACE INTO `RedPackets` (`id`,`fromUser`,`fromPlatform`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RedPacket value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.fromUser);
        stmt.bindLong(3, value.fromPlatform);
      }
    };
    this.__deletionAdapterOfRedPacket = new EntityDeletionOrUpdateAdapter<RedPacket>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `RedPackets` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RedPacket value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfRedPacket = new EntityDeletionOrUpdateAdapter<RedPacket>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `RedPackets` SET `id` = ?,`fromUser` = ?,`fromPlatform` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RedPacket value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.fromUser);
        stmt.bindLong(3, value.fromPlatform);
        // The id is bound twice: position 1 sets the new value and position 4 selects the row, so
        // the id is left unchanged.
        stmt.bindLong(4, value.id);
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM RedPackets";
      }
    };
  }

  @Override
  public void insert(final RedPacket redPacket) {
    insertAll(redPacket);
  }

  @Override
  public void insertAll(final RedPacket... redPackets) {
    // Room throws here if the call runs inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRedPacket.insert(redPackets);
      // Without this mark, endTransaction rolls back, so an exception from any item undoes the
      // whole batch: all items are written or none.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RedPacket redPacket) {
    deleteAll(redPacket);
  }

  @Override
  public void deleteAll(final RedPacket... redPackets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows deleted; deleteAll discards it.
      __deletionAdapterOfRedPacket.handleMultiple(redPackets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final RedPacket redPacket) {
    return updateAll(redPacket);
  }

  @Override
  public int updateAll(final RedPacket... redPackets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The total adds up the rows changed for each item; for two packets where only one id exists
      // in the table it is 1.
      final int _total = __updateAdapterOfRedPacket.handleMultiple(redPackets);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it is
    // returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Observable<List<RedPacket>> observeAll() {
    return observe(() -> toList(select("SELECT * from RedPackets", 0)));
  }

  @Override
  public Observable<List<RedPacket>> observeByUserAndPlatform(final int fromUser, final int fromPlatform) {
    return observe(() -> toList(byUserAndPlatform(fromUser, fromPlatform)));
  }

  @Override
  public RedPacket[] findByUserAndPlatform(final int fromUser, final int fromPlatform) {
    return byUserAndPlatform(fromUser, fromPlatform);
  }

  @Override
  public RedPacket[] getAll() {
    return select("SELECT * FROM RedPackets", 0);
  }

  @Override
  public RedPacket[] findByUser(final String fromUser) {
    return byUser(fromUser);
  }

  @Override
  public Observable<List<RedPacket>> observeByUser(final String fromUser) {
    return observe(() -> toList(byUser(fromUser)));
  }

  @Override
  public Observable<Integer> countAll() {
    return observe(() -> {
      // An empty table gives count 0; if the cursor has no row the result is 0 as well.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count() FROM RedPackets", 0);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  private RedPacket[] byUserAndPlatform(int fromUser, int fromPlatform) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RedPackets WHERE fromUser =? AND fromPlatform=?", 2);
    // The parameters are bound by position in the order of the placeholders in the SQL.
    _statement.bindLong(1, fromUser);
    _statement.bindLong(2, fromPlatform);
    return read(_statement);
  }

  private RedPacket[] byUser(String fromUser) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RedPackets WHERE fromUser == ?", 1);
    // In SQL, a comparison with NULL matches no row, so a null user gives an empty array.
    if (fromUser == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, fromUser);
    }
    return read(_statement);
  }

  private RedPacket[] select(String sql, int argCount) {
    return read(RoomSQLiteQuery.acquire(sql, argCount));
  }

  /**
   * Closes the cursor and releases the statement in finally, so a statement passed in must not be
   * used again.
   */
  private RedPacket[] read(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
      final int _cursorIndexOfFromPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPlatform");
      // The array is sized from the row count and filled in cursor order; no rows gives an empty
      // array, not null.
      final RedPacket[] _result = new RedPacket[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final RedPacket _item = new RedPacket();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.fromUser = _cursor.getInt(_cursorIndexOfFromUser);
        _item.fromPlatform = _cursor.getInt(_cursorIndexOfFromPlatform);
        _result[_index++] = _item;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static List<RedPacket> toList(RedPacket[] items) {
    final List<RedPacket> _list = new ArrayList<>(items.length);
    for (RedPacket item : items) {
      _list.add(item);
    }
    return _list;
  }

  /** Emits the query's result now and again each time the table changes (as RxRoom does). */
  private <T> Observable<T> observe(final Callable<T> query) {
    // Each subscriber gets its own observer, which is registered before the first query so that a
    // change made in between still triggers a new emission.
    return Observable.create(emitter -> {
      final InvalidationTracker.Observer _observer = new InvalidationTracker.Observer("RedPackets") {
        @Override
        public void onInvalidated(Set<String> tables) {
          try {
            emitter.onNext(query.call());
          } catch (Exception e) {
            // tryOnError rather than onError, so an error after the subscriber has disposed does
            // not reach the global RxJava error handler.
            emitter.tryOnError(e);
          }
        }
      };
      __db.getInvalidationTracker().addObserver(_observer);
      // Disposing the subscription removes the observer, so the tracker keeps no emitter alive
      // after it.
      emitter.setCancellable(() -> __db.getInvalidationTracker().removeObserver(_observer));
      // An exception from this first query escapes the create lambda, and Observable.create
      // delivers it as onError.
      emitter.onNext(query.call());
    });
  }
}
