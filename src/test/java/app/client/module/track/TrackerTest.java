/*
 * Checks the event tracker end to end against a local MockWebServer. An event recorded before any
 * upload address exists waits, init with the server URL flushes it as a POST, a 500 response keeps
 * the records for the next send, and an empty store sends nothing. A second test checks that the
 * Room database creates its table and refuses a file whose table has a different layout.
 */
package app.client.module.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.common.sdk.stats.report.event.EventReporter;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    @Test
    public void recordedEventsAreSentToTheServerAndKeptWhileItFails() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Port 0 binds a free loopback port, and the tracker is given the URL only later
            // through init.
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            // the app's start initialised the tracker with no upload address: the app's events wait
            EventReporter.trackWithLabel(1, "a");
            // Waiting on an empty task submitted after the event's work lets that work finish
            // first, so the event is stored before init.
            Tracker.getExecutor().serialExecutor().submit(() -> null).get();
            server.enqueue(new MockResponse().setResponseCode(200));
            Tracker.init(RuntimeEnvironment.getApplication(), new TrackConfig(server.url("/track").toString()));
            RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("POST", sent.getMethod());
            String body = sent.getBody().readUtf8();
            // The label is nested as an escaped JSON string inside the event, hence the
            // backslashed quotes.
            assertTrue(body, body.contains("\"eventId\":1") && body.contains("{\\\"data\\\":\\\"a\\\"}"));

            // a failed upload keeps the record; the next flush sends it again
            server.enqueue(new MockResponse().setResponseCode(500));
            // This upload gets the queued 500, so record 2 stays stored.
            Tracker.recordSimple(2);
            assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8().contains("\"eventId\":2"));
            Tracker.recordNow(3); // queued only
            // the io pool's three threads each take one of these only once their earlier work is done
            java.util.concurrent.CountDownLatch all = new java.util.concurrent.CountDownLatch(3);
            java.util.concurrent.Callable<Object> barrier = () -> { all.countDown(); all.await(); return null; };
            // invokeAll blocks until every barrier returns, and none returns until all three run
            // at once, so it passes only when each io thread is free.
            Tracker.getExecutor().ioExecutor().invokeAll(java.util.List.of(barrier, barrier, barrier));
            server.enqueue(new MockResponse().setResponseCode(200));
            // The forced flush sends the kept record 2 and the queued record 3 together in one
            // request.
            TrackSender.getInstance().send(null);
            String retry = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
            assertTrue(retry, retry.contains("\"eventId\":2") && retry.contains("\"eventId\":3"));
            TrackSender.getInstance().send(null); // nothing left: no request
            // A 500 ms poll that returns null shows that no request was made.
            assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
        }
    }

    @Test
    public void trackDatabaseCreatesAndValidatesItsTable() {
        Application app = RuntimeEnvironment.getApplication();
        SupportSQLiteDatabase db = Room.databaseBuilder(app, TrackDatabase.class, "track-ok.db").build()
                .getOpenHelper().getWritableDatabase();
        try (Cursor columns = db.query("PRAGMA table_info(anchor)")) {
            assertEquals(6, columns.getCount());
        }

        // A one-column anchor table is written with plain SQLite, outside Room.
        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("track-bad.db"), null);
        other.execSQL("CREATE TABLE anchor (id INTEGER PRIMARY KEY)");
        other.close();
        TrackDatabase bad = Room.databaseBuilder(app, TrackDatabase.class, "track-bad.db").build();
        // When Room opens that file, it finds the schema does not match and throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> bad.getOpenHelper().getWritableDatabase());
    }
}
