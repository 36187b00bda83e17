/*
 * Round-trips VacationEntity rows through an in-memory Room VacationDatabase to check the DAO's
 * year filter, its festival-only query and coverData's replacement of every row.
 */
package app.library.sdk.database.dao;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.library.sdk.data.calendar.vacation.entity.VacationEntity;

@RunWith(RobolectricTestRunner.class)
public class VacationDaoTest {
    /**
     * Fills only the fields the queries use. An empty name marks a working day rather than a
     * festival.
     */
    private static VacationEntity holiday(int year, int month, int date, String name) {
        VacationEntity entity = new VacationEntity();
        entity.year = year;
        entity.month = month;
        entity.date = date;
        entity.festivalName = name;
        return entity;
    }

    @Test
    public void holidaysComeBackByYear() {
        // DAO calls run on the test thread, which Room refuses unless allowMainThreadQueries is
        // set. The in-memory database is gone after close, so no rows carry over between tests.
        VacationDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), VacationDatabase.class)
                .allowMainThreadQueries().build();
        VacationDao dao = db.vacationDao();
        dao.insert(Arrays.asList(holiday(2024, 1, 1, "New Year"), holiday(2024, 2, 4, ""), holiday(2025, 1, 1, "New Year")));
        List<VacationEntity> of2024 = dao.fetchByYear(2024);
        assertEquals(2, of2024.size());
        // The two 2024 rows come back with New Year first, so index 1 is the 4 February row.
        assertEquals(2024, of2024.get(1).year);
        assertEquals(4, of2024.get(1).date);
        // festivals only: the working day without a name is left out
        assertEquals(1, dao.fetchAllFestivalDateByYear(2024).size());

        // After coverData only its one row remains; the 2024 and 2025 rows are gone.
        dao.coverData(Arrays.asList(holiday(2026, 10, 1, "National Day")));
        assertEquals(1, dao.fetchAll().size());
        assertEquals("National Day", dao.fetchAll().get(0).festivalName);
        db.close();
    }
}
