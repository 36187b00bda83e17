package app.ui;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A download record: the file's type, path and name, its size and how much of it has arrived. */
@Entity
public class DownloadEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String fileType;
    public String filePath;
    public String fileName;
    public int size;
    public int progress;
}
