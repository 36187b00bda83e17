/*
 * Reads and writes the VacationEntity rows through Room: single or batch inserts that overwrite a
 * row with the same id, a full wipe, and reads of all rows, of one year, or of only the rows whose
 * festivalName is set.
 */
package app.library.sdk.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.library.sdk.data.calendar.vacation.entity.VacationEntity;

/** The holidays table. */
@Dao
public abstract class VacationDao {
    /**
     * A row with an existing id is replaced instead of failing; an id of 0 lets autoGenerate
     * assign a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void addEntity(VacationEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<VacationEntity> list);

    @Query("DELETE FROM VacationEntity")
    public abstract void deleteAll();

    @Query("select * from VacationEntity")
    public abstract List<VacationEntity> fetchAll();

    /**
     * SQL's <> is never true for NULL, so rows with a null festivalName are dropped along with
     * empty ones.
     */
    @Query("select * from VacationEntity where festivalName <> '' ")
    public abstract List<VacationEntity> fetchAllFestivalDate();

    @Query("select * from VacationEntity where  year = ? and festivalName <> '' ")
    public abstract List<VacationEntity> fetchAllFestivalDateByYear(int year);

    @Query("select * from VacationEntity where year = ?")
    public abstract List<VacationEntity> fetchByYear(int year);

    /** Replaces every row with the list. */
    @Transaction
    public void coverData(List<VacationEntity> list) {
        // Because both steps run in one transaction, a failed insert rolls the delete back; an
        // empty list leaves the table empty.
        deleteAll();
        insert(list);
    }
}
