package app.ui;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** An empty folder found by the junk scan, by its path (table EMPTY_FOLDER_TAB). */
@Entity(tableName = "EMPTY_FOLDER_TAB")
public class EmptyFolderEntity {
    @PrimaryKey
    @NonNull
    public String path;

    public EmptyFolderEntity(@NonNull String path) {
        this.path = path;
    }
}
