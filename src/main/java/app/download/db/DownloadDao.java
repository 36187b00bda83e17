/*
 * Declares the insert, delete, update and read operations on DownloadEntity rows that
 * DownloadDaoImpl carries out.
 */
package app.download.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.ui.DownloadEntity;

import java.util.List;

@Dao
public interface DownloadDao {

    /**
     * REPLACE: inserting a row whose key already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadEntity... downloadEntities);

    @Delete
    void delete(DownloadEntity downloadEntity);


    @Update
    public void update(app.ui.DownloadEntity downloadEntity);

    @Query("select * from DownloadEntity")
    List<DownloadEntity> getAll();

    /**
     * Plain equality; a null fileName compares as SQL NULL, matches no row and yields an empty
     * list.
     */
    @Query("select * from DownloadEntity where fileName = :fileName")
    List<DownloadEntity> findByFileName(String fileName);
}
