/*
 * Covers helpers that need more setup: a Wi-Fi scanner fed Robolectric scan results, a FlatBuffers
 * record encoder read back through a small Table subclass, an input stream that holds back its
 * tail, a pixel-dissolve animation, popup window checks, the signed and encrypted request body, a
 * click throttle tied to the main looper, and argument preconditions. Robolectric shadows supply
 * the Wi-Fi results, the connection info, the main looper and the activities. Each test sets up
 * its own state.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;

import com.google.flatbuffers.Table;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import android.net.wifi.WifiInfo;

import app.core.base.common.util.PixelDissolveView;
import app.core.lib.security.Signer;
import razerdp.basepopup.BasePopupInitializer;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void wifiScanCollectsRecordsStrongestFirstAndSummarisesThem() throws Exception {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Four networks. The entry "z", with BSSID 00:00:00:00:00:00, is left out even though its
        // signal is strongest, which leaves three.
        shadowOf(wifi).setScanResults(List.of(
                ShadowScanResult.newInstance("a", "00:11:22:33:44:01", "", -70, 2412),
                ShadowScanResult.newInstance("b", "00:11:22:33:44:02", "", -40, 2437),
                ShadowScanResult.newInstance("z", "00:00:00:00:00:00", "", -30, 2462),
                ShadowScanResult.newInstance("c", "00:11:22:33:44:03", "", -55, 5180)));
        // The connected network is "b", which the summary below tags as "access".
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setSSID("b");
        shadowOf(connected).setBSSID("00:11:22:33:44:02");
        shadowOf(wifi).setConnectionInfo(connected);

        WifiScanner scanner = new WifiScanner(context, wifi);
        scanner.forceScan();
        List<ScanResult> results = scanner.getScanResultsCopy();
        // Results are sorted strongest first: b at -40 dBm, c at -55 and a at -70, so index 0 is b
        // and index 2 is a.
        assertEquals(3, results.size());
        assertEquals("00:11:22:33:44:02", results.get(0).BSSID);
        assertEquals("00:11:22:33:44:01", results.get(2).BSSID);
        // recordList keeps scan order (a, b, c) rather than signal order, so its index 1 is b.
        assertEquals(3, scanner.recordList.size());
        // The six hex octets of the BSSID are read as one 48-bit number: 00:11:22:33:44:02 becomes
        // 0x001122334402.
        assertEquals(0x001122334402L, scanner.recordList.get(1).OooO00o);
        // Each network adds "#", its BSSID, "," and a tag, in signal order; the connected one is
        // tagged "access" and the others "nb".
        assertEquals("#00:11:22:33:44:02,access#00:11:22:33:44:03,nb#00:11:22:33:44:01,nb", scanner.buildScanSummary());

        ContentResolver resolver = context.getContentResolver();
        // Starting the setting at 0 shows that enableAlwaysScan(true) itself writes the 1.
        Settings.Global.putInt(resolver, "wifi_scan_always_enabled", 0);
        scanner.enableAlwaysScan(true);
        assertEquals(1, Settings.Global.getInt(resolver, "wifi_scan_always_enabled"));
        // A null connection is reported as not valid rather than throwing.
        assertFalse(WifiScanner.isValidConnection(null));
    }

    /** Reads a record back as FlatBuffers readers do: field i lives in vtable slot 4 + 2 * i. */
    private static final class Record extends Table {
        /**
         * A finished buffer begins with the root table's offset relative to the buffer position;
         * adding the position gives the absolute start of the table.
         */
        Record(ByteBuffer bb) {
            __reset(bb.getInt(bb.position()) + bb.position(), bb);
        }

        /**
         * __offset returns 0 for a field absent from the vtable, so a missing field would point at
         * the table start and the reads below would get wrong values.
         */
        int at(int field) {
            return bb_pos + __offset(4 + 2 * field);
        }
    }

    @Test
    public void recordEncoderWritesAllSixFields() {
        TableBuilder builder = new TableBuilder();
        // Fields in order: a boolean, a long, a short, an int and two shorts. finish writes the
        // root offset that the Record constructor reads.
        builder.finish(RecordEncoder.encodeRecord(builder, true, 123456789L, (short) 7, 99, (short) -60, (short) 2412));
        Record record = new Record(builder.dataBuffer());
        ByteBuffer bb = builder.dataBuffer();
        // The boolean true is stored as the single byte 1.
        assertEquals(1, bb.get(record.at(0)));
        assertEquals(123456789L, bb.getLong(record.at(1)));
        assertEquals(7, bb.getShort(record.at(2)));
        assertEquals(99, bb.getInt(record.at(3)));
        assertEquals(-60, bb.getShort(record.at(4)));
        assertEquals(2412, bb.getShort(record.at(5)));
    }

    @Test
    public void tailBufferStreamHoldsBackItsLastBytes() throws IOException {
        // With a tail of 4, a 10-byte source reads as its first 6 bytes; the last 4 are held back
        // and returned by getTailBuffer.
        TailBufferInputStream in = new TailBufferInputStream(new ByteArrayInputStream(new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}), 4);
        assertArrayEquals(new byte[] {0, 1, 2, 3, 4, 5}, in.readAllBytes());
        assertArrayEquals(new byte[] {6, 7, 8, 9}, in.getTailBuffer());

        // A 2-byte source is shorter than the 4-byte tail: reading gives nothing, and asking for
        // the tail throws IOException.
        TailBufferInputStream shortStream = new TailBufferInputStream(new ByteArrayInputStream(new byte[] {1, 2}), 4);
        assertEquals(0, shortStream.readAllBytes().length);
        assertThrows(IOException.class, shortStream::getTailBuffer);
    }

    @Test
    public void pixelDissolveDrawsOneDotPerCellAndEndsOnce() {
        int[] ends = {0};
        // The anonymous subclass counts end callbacks, so the test can check that the end fires
        // exactly once.
        PixelDissolveView view = new PixelDissolveView(context) {
            @Override
            public void onDissolveEnd() {
                ends[0]++;
            }
        };
        PixelDissolveAnimator animator = new PixelDissolveAnimator(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888), new PointF(30, 30), view);
        animator.start();
        int[] dots = {0};
        // This Canvas subclass counts drawCircle calls instead of drawing. 36 circles for the 60 ×
        // 60 bitmap means 36 cells with one dot each.
        animator.drawPixels(new Canvas(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots[0]++;
            }
        });
        assertEquals(36, dots[0]);
        // Advancing the main looper by one second runs the animation through to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ends[0]);
    }

    @Test
    public void popupHelpersRecogniseWindowsAndViews() {
        // Creates the popup library's initializer provider, as an app launch would, before
        // PopupUtils is used.
        Robolectric.setupContentProvider(BasePopupInitializer.class);
        assertTrue(PopupUtils.getStatusBarHeight() >= 0);
        assertFalse(PopupUtils.isPopupDecorView(new View(context)));
        assertFalse(PopupUtils.isFullScreen(null));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(PopupUtils.isFullScreen(activity));
        // Adding FLAG_FULLSCREEN to the window is enough to turn the answer to true.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue(PopupUtils.isFullScreen(activity));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestBodyIsSignedAndEncrypted() throws Exception {
        RequestBodyBuilder builder = new RequestBodyBuilder();
        // Empty input produces "{}", with nothing to sign or encrypt.
        assertEquals("{}", builder.buildBody(context, "", 1000L));

        // The body is a JSON object with a single field that holds the encrypted payload as
        // Base64.
        Map<String, String> body = new Gson().fromJson(builder.buildBody(context, "{\"city\":1}", 1000L), Map.class);
        assertEquals(1, body.size());
        // the store holds no secret and no nonce yet: the key is derived from the package name, 0 and null
        String key = Signer.md5Hex(context.getPackageName() + 0 + null);
        // Decrypts the payload with AES/ECB/PKCS5Padding, using the UTF-8 bytes of that hex string
        // directly as the key.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        String plain = new String(cipher.doFinal(Base64.decode(body.values().iterator().next(), Base64.NO_WRAP)), StandardCharsets.UTF_8);
        Map<String, String> signed = new Gson().fromJson(plain, Map.class);
        // The first value of the decrypted JSON is a 32-digit lowercase hex string, the shape of
        // an MD5 signature.
        assertTrue(signed.values().iterator().next().matches("[0-9a-f]{32}"));
    }

    @Test
    public void throttledClickPassesOneClickPerFrame() {
        int[] clicks = {0};
        ThrottledClickListener listener = new ThrottledClickListener() {
            @Override
            public void onSingleClick(View view) {
                clicks[0]++;
            }
        };
        View view = new View(context);
        listener.onClick(view);
        // A second click before the main looper runs is dropped.
        listener.onClick(view);
        assertEquals(1, clicks[0]);
        // Running the pending main-looper work lets the next click through.
        shadowOf(Looper.getMainLooper()).idle();
        listener.onClick(view);
        assertEquals(2, clicks[0]);
    }

    @Test
    public void preconditionsRejectNullsAndFalseArguments() {
        assertEquals("x", Preconditions.requireNonNullWithMessage("x", "m"));
        assertThrows(NullPointerException.class, () -> Preconditions.requireNonNull(null));
        // requireAllNonNull checks every vararg, so a single null among them throws.
        assertThrows(NullPointerException.class, () -> Preconditions.requireAllNonNull("a", null));
        // checkArgument(false, message) throws IllegalArgumentException carrying the given message
        // unchanged.
        assertEquals("bad", assertThrows(IllegalArgumentException.class, () -> Preconditions.checkArgument(false, "bad")).getMessage());
        // A true condition returns normally; the test fails if this throws.
        Preconditions.checkArgument(true);
    }
}
