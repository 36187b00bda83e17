/*
 * Implements AnchorDao over Room's anchor table, a queue of TrackRecord rows whose state column is
 * 0 while a row waits and 1 once it is marked as being sent. Rows enter through insert. getPending
 * reads the waiting rows in id order, markSending moves the chosen ids to state 1, delete removes
 * rows by id, and recoverPending puts every state-1 row back to 0. Each write runs in its own
 * transaction on the shared RoomDatabase. Every method asserts that it is not called from inside a
 * suspending transaction.
 */
package app.client.module.repository.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.AnchorDao;
import app.ui.TrackRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** AnchorDao over Room, in the shape room-compiler generates (as the project's other *_Impl files). */
public final class AnchorDao_Impl implements AnchorDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<TrackRecord> __insertionAdapterOfTrackRecord;
    private final EntityDeletionOrUpdateAdapter<TrackRecord> __deletionAdapterOfTrackRecord;
    private final SharedSQLiteStatement __preparedStmtOfRecoverPending;

    public AnchorDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrackRecord = new EntityInsertionAdapter<TrackRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the row id for a new
                // record that still has id 0. Any other id is inserted as given, and INSERT OR
                // ABORT fails when that id already exists.
                return "INSERT OR ABORT INTO `anchor` (`id`,`event_id`,`when_elapse_millis`,`extend_json`,`sdk`,`state`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackRecord value) {
                // Bind positions 1 to 6 follow the column list of the query above. extendJson is
                // the only reference-typed value, and it is bound as NULL when missing.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.eventId);
                stmt.bindLong(3, value.when);
                if (value.extendJson == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.extendJson);
                }
                stmt.bindLong(5, value.sdk);
                stmt.bindLong(6, value.state);
            }
        };
        this.__deletionAdapterOfTrackRecord = new EntityDeletionOrUpdateAdapter<TrackRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `anchor` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackRecord value) {
                // The DELETE matches on id alone, so only the id of each record passed in matters.
                stmt.bindLong(1, value.id);
            }
        };
        this.__preparedStmtOfRecoverPending = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rows left in state 1 go back to state 0, so getPending returns them again.
                return "UPDATE anchor SET state = 0 WHERE state = 1";
            }
        };
    }

    @Override
    public long insert(final TrackRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite assigned, or the id the record carried when it was not 0.
            long _result = __insertionAdapterOfTrackRecord.insertAndReturnId(record);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<TrackRecord> records) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple deletes each record inside this one transaction. If one delete
            // throws, setTransactionSuccessful is skipped and endTransaction rolls back all of
            // them.
            __deletionAdapterOfTrackRecord.handleMultiple(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void recoverPending() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after
        // the transaction ends, so it returns to Room even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRecoverPending.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRecoverPending.release(_stmt);
        }
    }

    @Override
    public void markSending(final List<Long> ids) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE anchor SET state = 1 WHERE id IN (");
        // One placeholder per id, so three ids give "WHERE id IN (?,?,?)". The statement is
        // compiled on each call because its text depends on the list size.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Long _item : ids) {
            // Ids are bound in list order from index 1. Each Long is unboxed, so a null element
            // throws NullPointerException before any update runs.
            _stmt.bindLong(_argIndex++, _item);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TrackRecord> getPending() {
        // The query has no arguments. Results come in ascending id order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM anchor WHERE state = 0 ORDER BY id", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the row loop.
            // getColumnIndexOrThrow throws if the table lacks a column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when_elapse_millis");
            final int _cursorIndexOfExtendJson = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_json");
            final int _cursorIndexOfSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            // The list is presized to the row count. An empty queue gives an empty list, not null.
            final List<TrackRecord> _result = new ArrayList<TrackRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrackRecord _item = new TrackRecord();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.eventId = _cursor.getInt(_cursorIndexOfEventId);
                _item.when = _cursor.getLong(_cursorIndexOfWhen);
                // extend_json is the only column checked for NULL. The other columns are read as
                // numbers directly.
                _item.extendJson = _cursor.isNull(_cursorIndexOfExtendJson) ? null : _cursor.getString(_cursorIndexOfExtendJson);
                _item.sdk = _cursor.getInt(_cursorIndexOfSdk);
                _item.state = _cursor.getInt(_cursorIndexOfState);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Room asks for the entity's type converters here; the list is empty because the entity needs
     * none.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
