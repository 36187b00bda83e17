/*
 * Runs the Room DAO for empty-folder paths against an in-memory database. It inserts in batch and
 * singly, deletes by entity, and checks that a duplicate path is rejected without changing the
 * stored rows.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EmptyFolderDaoTest {

    @Test
    public void insertQueryAndDeleteEmptyFolders() {
        // Main-thread queries are allowed so each DAO call runs synchronously in the test thread.
        // The database lives only until close().
        EmptyFolderDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EmptyFolderDatabase.class)
                .allowMainThreadQueries().build();
        EmptyFolderDao dao = db.emptyFolderDao();

        dao.insertAll(Arrays.asList(new EmptyFolderEntity("/a"), new EmptyFolderEntity("/b")));
        dao.insert(new EmptyFolderEntity("/c"));
        assertEquals(3, dao.getEmptyFolders().size());

        // deleteEntries returns the number of rows removed. Two entities are passed, but only "/a"
        // exists, so the result is 1 and "/b" becomes the first row left.
        assertEquals(1, dao.deleteEntries(new EmptyFolderEntity("/a"), new EmptyFolderEntity("/missing")));
        assertEquals("/b", dao.getEmptyFolders().get(0).path);

        // Inserting "/b" again breaks a constraint on the path. The failed insert leaves the count
        // at two.
        assertThrows(SQLiteConstraintException.class, () -> dao.insert(new EmptyFolderEntity("/b")));
        assertEquals(2, dao.getEmptyFolders().size());
        db.close();
    }
}
