package app.download.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.ui.DownloadEntity;

/** The database of download records (DownloadEntity rows), reached through DownloadDao. */
@Database(entities = {DownloadEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract DownloadDao getDao();
}
