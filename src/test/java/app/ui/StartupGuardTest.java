/*
 * Drives the StartupGuard singleton through consent: first run, a stop that is not consent,
 * acceptance that starts the launch page without a splash, a reset that drops the state and
 * relaunches with a splash, a consent that is ignored while the state is dropped, and a launch
 * page that rebuilds the app context and forwards to the main page. A second test checks that
 * PrivacyToggleListener stores the privacy flag from the settings config until the toggle is
 * locked.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.module.settings.SettingsManager;
import app.main.MainActivity;
import app.sdk.core.screen.launch.page.LaunchActivity;
import app.sdk.core.state.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class StartupGuardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunThenConsentThenRestartThroughTheLaunchPage() {
        StartupGuard guard = StartupGuard.getInstance();
        // The test relies on the singleton starting in its first-run state.
        assertTrue(guard.isFirstRun());
        guard.onStop(app);   // leaving a page is no consent
        assertTrue(guard.isFirstRun());
        assertFalse(guard.isAgreed());

        Robolectric.buildActivity(android.app.Activity.class).setup();   // the app is in the foreground
        guard.acceptConsent(app);
        assertTrue(guard.isAgreed());
        assertFalse(guard.isFirstRun());
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        // The default of true makes a false result prove the extra was set to false.
        assertFalse(launch.getBooleanExtra(LaunchActivity.EXTRA_SPLASH, true));

        guard.resetAndRestart(app);
        assertTrue(guard.isFirstRun());
        assertFalse(guard.isAgreed());
        assertFalse(AppContextHolder.getInstance().isReady());
        Intent restart = shadowOf(app).getNextStartedActivity();
        // The default of false makes a true result prove the relaunch asks for the splash.
        assertTrue(restart.getBooleanExtra(LaunchActivity.EXTRA_SPLASH, false));

        // a consent change while the state is dropped does nothing
        guard.acceptConsent(app);
        assertFalse(guard.isAgreed());
        assertNull(shadowOf(app).getNextStartedActivity());

        LaunchActivity page = Robolectric.buildActivity(LaunchActivity.class, restart).setup().get();
        // Building the launch page from the restart intent makes the context holder ready again,
        // and the page finishes after starting MainActivity.
        assertTrue(AppContextHolder.getInstance().isReady());
        assertTrue(page.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacySwitchFollowsTheSettingUnlessLocked() {
        AppState.Preferences prefs = AppState.getInstance().getPreferences();
        ConsentListener listener = new PrivacyToggleListener();
        SettingsManager.getInstance().getConfig().enabled = true;
        listener.onStateChanged(true);
        // The default of true makes a false result prove the listener wrote the flag as false
        // while the config was enabled.
        assertFalse(prefs.getBoolean(AppState.Preferences.KEY_PRIVACY_ENABLED, true));

        prefs.put(AppState.Preferences.KEY_TOGGLE_LOCKED, true);
        SettingsManager.getInstance().getConfig().enabled = false;
        listener.onStateChanged(true);
        // With the toggle locked, the flag keeps its earlier false value even though the config
        // has changed.
        assertFalse(prefs.getBoolean(AppState.Preferences.KEY_PRIVACY_ENABLED, true));
    }
}
