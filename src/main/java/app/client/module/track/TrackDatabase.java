/*
 * Room database with TrackRecord as its single entity at schema version 1. It is built lazily as a
 * per-process singleton and hands out its AnchorDao through getDao.
 */
package app.client.module.track;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.ui.AnchorDao;
import app.ui.TrackRecord;

/** The tracking database: queued events wait in its "anchor" table until they are sent. */
@Database(entities = {TrackRecord.class}, version = 1, exportSchema = false)
public abstract class TrackDatabase extends RoomDatabase {
    // volatile, so a thread that skips the lock in getInstance sees a fully built database.
    private static volatile TrackDatabase instance;

    public abstract AnchorDao getDao();

    public static TrackDatabase getInstance(Application application) {
        if (instance == null) {
            synchronized (TrackDatabase.class) {
                if (instance == null) {
                    // Double-checked locking means only the first caller builds the database file
                    // hm_track.db. Later calls return that database and ignore their application
                    // argument.
                    instance = Room.databaseBuilder(application, TrackDatabase.class, "hm_track.db").build();
                }
            }
        }
        return instance;
    }
}
