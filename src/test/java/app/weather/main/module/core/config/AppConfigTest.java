/*
 * Tests the application class ConfigReceiverHost. It covers the ad configuration and daily splash
 * schedule the class exposes, the broadcast that fetches the remote config again, how
 * RequestBuilder reports failed replies, and a marquee text view that scrolls without focus.
 * Before each test, the config URL in PrefsStore is pointed at a fresh loopback MockWebServer, so
 * every config request goes there; the server is shut down after the test.
 */
package app.weather.main.module.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelStoreOwner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;
import app.common.core.support.util.AppUtils2;
import app.epidemic.linkage.ApiResponse;
import app.epidemic.linkage.ResultItem;
import app.framework.base.net.request.builder.core.RequestBuilder;
import app.splash.ConfigStore;
import app.splash.SplashActivity;
import app.ui.AppConfig;
import app.ui.TestAdSdk;
import app.ui.TimeSlot;
import com.app.lib.core.ui.base.AppViewModel;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();
    private ConfigReceiverHost app;

    @Before
    public void setUp() throws Exception {
        app = (ConfigReceiverHost) RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port on loopback.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The URL is stored before any request so that RequestBuilder reads this server's address.
        PrefsStore.putString(AppConfig.ServerConfig.CONFIG_URL, server.url("/config").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Reads the reply right after start returns, so the listener must already have run; if it has
     * not, get(0) throws.
     */
    private ApiResponse request() {
        List<ApiResponse> replies = new ArrayList<>();
        new RequestBuilder<ResultItem>(app, null).setListener((event, reply) -> replies.add((ApiResponse) reply)).start();
        return replies.get(0);
    }

    @Test
    public void applicationGivesTheAdConfigAndLaunchesTheSplashOnItsDailySchedule() {
        assertSame(app, AppUtils2.getApplication());
        assertTrue(app instanceof ViewModelStoreOwner);
        StringBuilder slots = new StringBuilder();
        // Builds "hour:minute " for each slot; minutes are not padded, so 7:00 appears as "7:0".
        for (TimeSlot slot : app.getAdSchedule().getTimeSlots()) {
            slots.append(slot.getHour()).append(':').append(slot.getMinute()).append(' ');
        }
        assertEquals("7:0 11:30 19:0 ", slots.toString());
        assertEquals(1823367390L, app.getAdAppConfig().getAppId());
        assertTrue(TextUtils.isEmpty(app.getAdExtraConfig().getRewardId())); // unit ids are hidden strings

        // the app-wide timer ticks each minute: off a slot nothing opens, at one the splash opens
        assertNull(tickAtMinuteOfDay(11 * 60 + 31));
        // 11 * 60 + 30 = 690 is the 11:30 slot, while 691, one minute later, opens nothing.
        Intent started = tickAtMinuteOfDay(11 * 60 + 30);
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // When a finished splash activity is passed to launch, no activity is started.
        SplashActivity gone = Robolectric.buildActivity(SplashActivity.class).setup().get();
        gone.finish();
        app.getAdSchedule().launch(gone);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Runs one timer tick in a time zone where the local time is the given minute of the day. */
    private Intent tickAtMinuteOfDay(int minuteOfDay) {
        // The current default zone is saved so it can be restored after the tick.
        TimeZone zone = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Finds the zone offset in minutes that makes the current UTC time read as the target
        // minute, folded into -720..719. For example, UTC 09:15 is minute 555; a target of 690
        // gives 690 - 555 + 720 = 855, mod 1440 is 855, minus 720 is 135, so the zone is UTC+2:15.
        int offset = Math.floorMod(minuteOfDay - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE) + 720, 1440) - 720;
        TimeZone.setDefault(new SimpleTimeZone(offset * 60_000, "slot"));
        // The finally block restores the default zone even if the tick throws, so later tests do
        // not run in the shifted zone.
        try {
            // Runs one tick directly instead of waiting a real minute.
            new AppViewModel().onTimerTick();
        } finally {
            TimeZone.setDefault(zone);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void refreshBroadcastFetchesSavesAndAppliesTheRemoteConfig() throws Exception {
        // the start asks for the config once
        assertEquals(ConfigReceiverHost.ACTION_REFRESH_CONFIG, shadowOf(app).getBroadcastIntents().get(0).getAction());
        // The body is queued before the broadcast so that the fetch receives code 0 with audit set
        // to true.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"audit\":true}}"));
        assertFalse(ConfigReceiverHost.isAuditUser());
        // setPackage makes the broadcast explicit to this app.
        app.sendBroadcast(new Intent(ConfigReceiverHost.ACTION_REFRESH_CONFIG).setPackage(app.getPackageName()));
        // The fetch finishes off the test thread, so the test waits until the audit flag turns
        // true.
        TestAdSdk.await(ConfigReceiverHost::isAuditUser);
        // The timeout keeps the test from hanging if the request never arrives.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/config", request.getPath());
        assertTrue(ConfigReceiverHost.isAuditUser());
        // The fetched config is also saved, which ConfigStore.get() shows.
        assertTrue(ConfigStore.get().audit);
    }

    @Test
    public void failedRepliesAreNotSucceedsAndNoServerMeansNoRequest() {
        // Three failure shapes, each of which must report failure: a nonzero code, HTTP 500 and a
        // body that is not JSON.
        server.enqueue(new MockResponse().setBody("{\"code\":1}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("not json"));
        assertFalse(request().isSucceed());
        assertFalse(request().isSucceed());
        assertFalse(request().isSucceed());

        // With an empty URL no request is sent, so the server's count stays at 3.
        PrefsStore.putString(AppConfig.ServerConfig.CONFIG_URL, "");
        assertFalse(request().isSucceed());
        assertEquals(3, server.getRequestCount());
        // None of the failed replies was saved.
        assertNull(ConfigStore.get());
    }

    @Test
    public void marqueeTextScrollsWithoutFocus() throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MarqueeTextView text = new MarqueeTextView(activity);
        text.setText("a line of text much wider than the narrow view that shows it");
        // A 10 px width with wrap-content height makes the text overflow, which a marquee needs.
        activity.setContentView(text, new android.view.ViewGroup.LayoutParams(10, -2));
        // Idling the looper runs the pending layout before the visibility and focus calls.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // These calls mimic becoming visible and gaining window focus without the view itself
        // taking focus.
        text.onVisibilityAggregated(true);
        text.onWindowFocusChanged(true);
        assertFalse(text.hasFocus());
        // Reflection reads TextView's private marquee and asks whether it stopped, which works
        // only where the framework loaded by Robolectric has that field and method.
        java.lang.reflect.Field field = android.widget.TextView.class.getDeclaredField("mMarquee");
        field.setAccessible(true);
        Object marquee = field.get(text);
        java.lang.reflect.Method stopped = marquee.getClass().getDeclaredMethod("isStopped");
        stopped.setAccessible(true);
        assertFalse((Boolean) stopped.invoke(marquee));
    }
}
