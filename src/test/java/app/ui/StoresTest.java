/*
 * Checks three storage layers against real storage: a named long value and default shared
 * preferences, the Room DAO for red-packet rows, and the rule builder that writes linked rule
 * tables. Each database test builds its own in-memory Room database, runs its queries on the test
 * thread and closes it at the end, so no rows carry over between tests. The rows helper reads
 * tables back as pipe-joined strings, so whole rows can be compared as text.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.module.data.rules.local.db.RuleDatabase;
import app.core.module.model.rule.path.kind.PathType;
import core.base.common.database.RedPacketDatabase;
import core.base.common.database.entity.RedPacket;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds an entity with only the two fields that the DAO lookups filter on; every other field
     * keeps its default.
     */
    private static RedPacket packet(int user, int platform) {
        RedPacket packet = new RedPacket();
        packet.fromUser = user;
        packet.fromPlatform = platform;
        return packet;
    }

    /**
     * Reads every row of a raw query into one string per row, with the columns joined by '|' in
     * select order. A NULL cell comes back from getString as null, and StringBuilder prints it as
     * "null", so such a row still compares as text.
     */
    private static List<String> rows(SupportSQLiteDatabase db, String sql) {
        List<String> rows = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = db.query(sql)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.append(i == 0 ? "" : "|").append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    @Test
    public void namedValuesAndDefaultPreferencesKeepWhatIsPut() {
        PrefsStore store = new PrefsStore();
        store.putStoredLong(5);
        assertEquals(5, store.getStoredLong());

        // A key that was never written returns the supplied default, so the first read gives 0
        // before the put.
        assertEquals(0, PrefsUtil.getInt(context, "a", 0));
        PrefsUtil.putInt(context, "a", 3);
        assertEquals(3, PrefsUtil.getInt(context, "a", 0));
        // an empty key is refused
        assertFalse(PrefsUtil.putString(context, "", "x"));
        // A missing string key yields null rather than a default value.
        assertNull(PrefsUtil.getString(context, "missing"));
    }

    @Test
    public void redPacketDaoStoresQueriesAndClears() {
        // allowMainThreadQueries is needed because the DAO is called straight from the test
        // thread, where Room otherwise refuses blocking queries.
        RedPacketDatabase db = Room.inMemoryDatabaseBuilder(context, RedPacketDatabase.class).allowMainThreadQueries().build();
        RedPacketDao dao = db.redPacketDao();
        dao.insertAll(packet(1, 2), packet(3, 2));
        assertEquals(2, dao.getAll().length);
        assertEquals(1, dao.findByUserAndPlatform(1, 2).length);
        // findByUser is passed the id as text, yet it finds the row whose int fromUser is 3.
        assertEquals(3, dao.findByUser("3")[0].fromUser);
        // The reactive queries are read with blockingFirst, which waits for the first emission;
        // both see the two inserted rows.
        assertEquals(2, dao.observeAll().blockingFirst().size());
        assertEquals(2, (int) dao.countAll().blockingFirst());

        RedPacket first = dao.findByUser("1")[0];
        first.fromPlatform = 9;
        // update returns the number of rows changed; 1 shows that exactly one stored row was
        // rewritten.
        assertEquals(1, dao.update(first));
        // The changed row is now found under platform 9 instead of 2.
        assertEquals(1, dao.observeByUserAndPlatform(1, 9).blockingFirst().size());
        dao.delete(first);
        assertEquals(1, dao.getAll().length);
        dao.clearAll();
        assertEquals(0, dao.getAll().length);
        db.close();
    }

    @Test
    public void ruleBuilderWritesItsRulesToTheDatabase() {
        RuleDatabase db = Room.inMemoryDatabaseBuilder(context, RuleDatabase.class).allowMainThreadQueries().build();
        new RuleBuilder("a/*", "p", db)
                .newEntry("n")
                .include("x")
                .excludeWithType("y", PathType.OBB)
                .exclude("com.q")
                .flush();
        SupportSQLiteDatabase sql = db.getOpenHelper().getReadableDatabase();
        assertEquals(List.of("1|n|a/%|p|1"), rows(sql, "SELECT id, name, pattern, packageName, type FROM app_rule"));
        // An include without a type is stored with type 0, while the OBB exclude is stored with
        // type 1; each child row points back to app rule 1.
        assertEquals(List.of("1|x|0"), rows(sql, "SELECT appRuleId, path, type FROM include_rule"));
        assertEquals(List.of("1|y|1"), rows(sql, "SELECT appRuleId, path, type FROM exclude_rule"));
        // The dotted name given to exclude ends up as a package mapping, not as an exclude path,
        // which is why exclude_rule holds only "y".
        assertEquals(List.of("1|com.q"), rows(sql, "SELECT appRuleId, packageName FROM app_rule_mapping"));

        // without an entry nothing is written
        new RuleBuilder("b", "p", db).include("z").flush();
        assertEquals(1, rows(sql, "SELECT id FROM app_rule").size());
        db.close();
    }
}
