package app.library.sdk.data.calendar.vacation.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A holiday or make-up work day: its date (month 1-based), status and festival name. */
@Entity
public class VacationEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int year;
    public int month;
    public int date;
    public String festivalName;
    public int status;
}
