package app.ui;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** The Room database of the empty folders found by the junk scan. */
@Database(entities = {EmptyFolderEntity.class}, version = 1, exportSchema = false)
public abstract class EmptyFolderDatabase extends RoomDatabase {
    public abstract EmptyFolderDao emptyFolderDao();
}
