/*
 * Covers app start-up. AppInitializer's state notification must lead to the install-source report
 * only after the agreement flag is stored. ActivityFinisher closes another tracked activity after
 * a delay. AppComponents creates its client and engine on first access, and AbConfig falls back to
 * the caller's default.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void consentReachesTheInstallSourceCheckOnceAgreed() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the package an installing and initiating package, so the install-source check has
        // a source to report.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        UserSettings settings = AppComponents.getInstance().getUserSettings();

        // Without the agreement flag, this notification must not lead to a report.
        AppInitializer.getInstance().notifyStateChanged(true);
        assertFalse(settings.isInstallSourceReported());

        PrefsStore.putBoolean("agreement_dialog_agreed", true);
        AppInitializer.getInstance().notifyStateChanged(true);
        // The report is expected to arrive asynchronously. The test polls up to 50 times at 100 ms
        // intervals, about five seconds, before failing.
        for (int i = 0; i < 50 && !settings.isInstallSourceReported(); i++) {
            Thread.sleep(100);
        }
        assertTrue(settings.isInstallSourceReported());
    }

    @Test
    public void trackedActivityFinishesTwoSecondsLater() {
        Activity source = Robolectric.buildActivity(Activity.class).setup().get();
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] done = {false};

        // Finishing is expected to act on the other tracked activity, top, after two seconds. At
        // 1900 ms it is still open, and after 2100 ms in total it is finishing and the callback
        // has run.
        ActivityFinisher.finishAfterDelay(source, "m", () -> done[0] = true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(top.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(top.isFinishing());
        assertTrue(done[0]);

        // the caller's own activity is left alone
        Activity own = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityFinisher.finishAfterDelay(own, "m", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(own.isFinishing());
    }

    @Test
    public void sharedComponentsAndAbDefault() throws Exception {
        // those that the constructor could not make (the app not yet set) are made when first asked for
        for (String name : new String[] {"client", "engine"}) {
            // Reflection clears the private fields client and engine, so the getters must take
            // their create-on-demand path.
            java.lang.reflect.Field field = AppComponents.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(AppComponents.getInstance(), null);
        }
        assertNotNull(AppComponents.getInstance().getClient());
        assertNotNull(AppComponents.getInstance().getEngine());
        // With nothing set for the key k, the supplied default 5 is returned.
        assertEquals(Integer.valueOf(5), AbConfig.getAbConfig("k", 5));
    }
}
