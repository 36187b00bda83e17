/*
 * Room DAO over table EMPTY_FOLDER_TAB, one row per folder path. Writes go through Room's
 * insertion and deletion adapters, each inside its own transaction that commits only if the
 * adapter call returns normally; the read runs a plain query and maps each row's path column to an
 * EmptyFolderEntity.
 */
package app.ui;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** {@link EmptyFolderDao} as Room's annotation processor would generate it (written by hand). */
public final class EmptyFolderDao_Impl implements EmptyFolderDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<EmptyFolderEntity> insertion;
    private final EntityDeletionOrUpdateAdapter<EmptyFolderEntity> deletion;

    public EmptyFolderDao_Impl(RoomDatabase db) {
        this.db = db;
        insertion = new EntityInsertionAdapter<EmptyFolderEntity>(db) {
            @Override
            protected String createQuery() {
                // INSERT OR ABORT: a path already present (it is the primary key) makes the
                // statement throw, so the transaction ends without committing.
                return "INSERT OR ABORT INTO `EMPTY_FOLDER_TAB` (`path`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, EmptyFolderEntity value) {
                stmt.bindString(1, value.path);
            }
        };
        deletion = new EntityDeletionOrUpdateAdapter<EmptyFolderEntity>(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `EMPTY_FOLDER_TAB` WHERE `path` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, EmptyFolderEntity value) {
                stmt.bindString(1, value.path);
            }
        };
    }

    @Override
    public void insertAll(List<EmptyFolderEntity> entityList) {
        // Throws if called while a suspending Room transaction is open on this thread.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list goes in one transaction: if any path fails, setTransactionSuccessful
            // is skipped and endTransaction rolls back every row of the batch.
            insertion.insert(entityList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int deleteEntries(EmptyFolderEntity... entities) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Number of rows removed; paths not in the table add 0, e.g. deleting two entities of
            // which one exists returns 1.
            int count = deletion.handleMultiple(entities);
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(EmptyFolderEntity entity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertion.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<EmptyFolderEntity> getEmptyFolders() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM EMPTY_FOLDER_TAB", 0);
        db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, so it must be closed; the finally
        // closes it and releases the pooled query.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int pathIndex = cursor.getColumnIndexOrThrow("path");
            List<EmptyFolderEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new EmptyFolderEntity(cursor.getString(pathIndex)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
