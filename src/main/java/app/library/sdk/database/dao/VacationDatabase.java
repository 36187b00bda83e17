/*
 * Room database with the single VacationEntity table at schema version 1 and no exported schema
 * file.
 */
package app.library.sdk.database.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.library.sdk.data.calendar.vacation.entity.VacationEntity;

/** The Room database of the holidays. */
@Database(entities = {VacationEntity.class}, version = 1, exportSchema = false)
public abstract class VacationDatabase extends RoomDatabase {
    public abstract VacationDao vacationDao();
}
