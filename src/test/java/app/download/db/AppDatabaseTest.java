package app.download.db;

import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteException;

import androidx.room.Room;

import app.ui.DownloadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /** Every SQL text of AppDatabase_Impl and DownloadDaoImpl is a hidden string ("" at run time): the tables can't be created. */
    @Test
    public void downloadDaoCannotRunItsHiddenStatements() {
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        DownloadEntity entity = new DownloadEntity();
        entity.fileName = "a.apk";
        assertThrows(SQLiteException.class, () -> db.getDao().insert(entity));
    }
}
