/*
 * Room data-access interface for the EMPTY_FOLDER_TAB table: inserts one entity or a list, deletes
 * given entities and returns the deleted row count, and reads every row.
 */
package app.ui;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface EmptyFolderDao {

    @Insert()
    public void insertAll(List<EmptyFolderEntity> entityList);

    @Delete
    public int deleteEntries(EmptyFolderEntity... entities);

    @Insert()
    public void  insert(EmptyFolderEntity entity);

    @Query("SELECT * FROM EMPTY_FOLDER_TAB")
    public List<EmptyFolderEntity> getEmptyFolders();
}
