/*
 * Exercises small app helpers one at a time under Robolectric: URL, Base64, HTML and hex
 * encodings, JSON wrapping, a Bézier evaluator, great-circle distance, exception-to-message
 * mapping, encrypted preferences, records read from a cursor and a bundle, request headers, the
 * soft keyboard and the shared executor. Each test builds its own inputs. Only the preferences,
 * headers and keyboard tests touch Android state, through the application or a built activity.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.MatrixCursor;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UiUtilitiesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void encodingsHexAndJson() {
        // Form-style encoding: a space becomes '+' and '&' becomes %26, and decoding reverses
        // both.
        assertEquals("a+b%26c", EncodeUtils.urlEncode("a b&c"));
        assertEquals("a b&c", EncodeUtils.urlDecode("a+b%26c"));
        // Base64 of the two bytes "hi" is "aGk=": two bytes fill only 16 of the 24 bits in a
        // group, so one pad character follows.
        assertEquals("aGk=", EncodeUtils.base64EncodeToString("hi".getBytes()));
        assertArrayEquals("hi".getBytes(), EncodeUtils.base64Decode("aGk="));
        // Each of <, >, " and & is replaced by its entity in a single pass, so the entities
        // produced are not escaped again.
        assertEquals("&lt;a href=&quot;x&quot;&gt;&amp;", EncodeUtils.escapeHtml("<a href=\"x\">&"));

        // Each byte becomes two lowercase digits: 0x0f keeps its leading zero, and the negative
        // byte (byte) 0xa0 is read as unsigned a0.
        assertEquals("0fa0", HexUtil.bytesToHex(new byte[]{0x0f, (byte) 0xa0}));
        assertArrayEquals(new byte[]{0x0f, (byte) 0xa0}, HexUtil.hexToBytes("0fa0"));

        // An empty list gives null rather than "[]".
        assertNull(JsonUtils.toJsonArray(Collections.emptyList()));
        assertTrue(JsonUtils.toJsonArray(Collections.singletonList("a")).contains("[\"a\"]"));
        assertTrue(JsonUtils.toWrappedJson("t").contains("\"t\""));
    }

    @Test
    public void bezierPointAndGreatCircleDistance() {
        // Cubic curve from (0,0) to (100,0) with control points (0,100) and (100,100). At t = 0.5
        // the weights are 1/8, 3/8, 3/8 and 1/8, so x = 3/8·100 + 1/8·100 = 50 and y = 3/8·100 +
        // 3/8·100 = 75.
        PointF mid = (PointF) new BezierEvaluator(new PointF(0, 100), new PointF(100, 100))
                .evaluate(0.5f, new PointF(0, 0), new PointF(100, 0));
        assertEquals(50f, mid.x, 0.001f);
        assertEquals(75f, mid.y, 0.001f);

        // A new GeoPoint sits at latitude 0, longitude 0; only the latitude of the second point is
        // changed.
        GeoPoint origin = new GeoPoint();
        GeoPoint oneDegreeNorth = new GeoPoint();
        oneDegreeNorth.latitude = 1;
        // This matches one degree of arc on a sphere of radius 6371 km (6371000 × π / 180 ≈ 111195
        // m); the 10 m tolerance absorbs float rounding.
        assertEquals(111195f, GeoDistance.distanceMeters(origin, oneDegreeNorth), 10f);
        // A null point gives a distance of 0 instead of throwing.
        assertEquals(0f, GeoDistance.distanceMeters(origin, null), 0f);
    }

    @Test
    public void exceptionMapsToTheMostSpecificMessageFollowingCauses() {
        // Mappings are registered for a class and for its subclass; a lookup picks the closest
        // registered type, so IOException wins over Exception.
        ExceptionMessageMapper mapper = new ExceptionMessageMapper()
                .addMapping(Exception.class, 1)
                .addMapping(IOException.class, 7);
        assertEquals(Integer.valueOf(7), mapper.getMessageId(new FileNotFoundException()));
        // Error has no mapping, so the lookup follows getCause() to the FileNotFoundException and
        // maps that.
        assertEquals(Integer.valueOf(7), mapper.getMessageId(new Error(new FileNotFoundException())));
        assertEquals(Integer.valueOf(1), mapper.getMessageId(new IllegalStateException()));
        // An Error with no cause matches neither Exception nor IOException, so no id is returned.
        assertNull(mapper.getMessageId(new Error()));
    }

    @Test
    public void encryptedPrefsRoundTrip() {
        // Backed by the shared-preferences file named "secure", which the test reads raw below.
        EncryptedPrefs prefs = new EncryptedPrefs("secure");
        prefs.putString(context, "k", "v");
        prefs.putBoolean(context, "flag", true);
        assertEquals("v", prefs.getString(context, "k"));
        assertTrue(prefs.getBoolean(context, "flag"));
        String stored = context.getSharedPreferences("secure", Context.MODE_PRIVATE).getString("k", null);
        // The raw stored value differs from "v", so values are transformed before they are written
        // to the file.
        assertNotEquals("v", stored);
        // A missing key gives "" here, unlike PrefsUtil.getString, which gives null.
        assertEquals("", prefs.getString(context, "missing"));
    }

    @Test
    public void recordsFromCursorBundleAndHeaders() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"breakpoint_id", "start_offset", "content_length", "current_offset"});
        cursor.addRow(new Object[]{3, 100L, 50L, 120L});
        // The record reads the cursor's current row, so the cursor must be moved onto the first
        // row before it is passed in.
        cursor.moveToFirst();
        BreakpointRecord record = new BreakpointRecord(cursor);
        assertEquals(3, record.getBreakpointId());
        assertEquals(100L, record.getStartOffset());
        assertEquals(50L, record.getContentLength());
        assertEquals(120L, record.getCurrentOffset());

        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", "utm_source=x");
        bundle.putLong("install_begin_timestamp_seconds", 9L);
        InstallReferrerData referrer = new InstallReferrerData(bundle);
        assertEquals("utm_source=x", referrer.getInstallReferrer());
        assertEquals(9L, referrer.getInstallBeginTimestampSeconds());

        // The headers are built from the application context: the package name, and the timestamp
        // as the decimal string of a positive number.
        Map<String, String> headers = new CommonHeadersProvider().get();
        assertEquals(context.getPackageName(), headers.get("package"));
        assertTrue(Long.parseLong(headers.get("timestamp")) > 0);
    }

    @Test
    public void keyboardShowsAndHides() {
        // setup() takes the activity through create, start and resume, so the input view is
        // attached to a live window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText input = new EditText(activity);
        activity.setContentView(input);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        KeyboardUtils.showSoftInput(activity, input);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        KeyboardUtils.hideSoftInput(activity);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void sharedExecutorRunsTasks() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        // The latch times out after 5 s, so an executor that never runs the task fails the test
        // instead of hanging it.
        ExecutorHolder.executor.execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
