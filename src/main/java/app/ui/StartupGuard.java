/*
 * Process-wide singleton that holds consent state in agreed, firstRun and lastStopTime, and reacts
 * to context lifecycle callbacks. Every entry point first checks AppContextHolder.isReady and logs
 * when it is not; the lifecycle callbacks do nothing beyond that check. Only acceptConsent and
 * resetAndRestart change the flags or start LaunchActivity, and both return early unless the
 * holder is ready.
 */
package app.ui;

import android.content.Context;

import app.sdk.core.state.AppContextHolder;
import app.sdk.core.screen.launch.page.LaunchActivity;

import java.lang.ref.WeakReference;

public class StartupGuard implements ContextLifecycleListener {

    /**
     * Created eagerly and reachable only through getInstance, since the constructor is private;
     * the fields are plain, unsynchronized values.
     */
    private static final StartupGuard INSTANCE = new StartupGuard();

    private boolean agreed = false;
    private boolean firstRun = true;
    private long lastStopTime = 0;

    private StartupGuard() {}

    public static StartupGuard getInstance() {
        return INSTANCE;
    }
    public boolean isFirstRun() { return firstRun; }

    @Override
    public void onCreate(Context context) {
        if (!AppContextHolder.getInstance().isReady()) {
            DebugLogger.log(Strings.decode(""));
        }
    }

    @Override
    public void onStart(Context context) {
        if (!AppContextHolder.getInstance().isReady()) {
            DebugLogger.log(Strings.decode(""));
        }
    }

    @Override
    public void onResume(Context context) {
        checkConsentOnResume(context);
    }

    @Override
    public void onPause(Context context) {
        checkConsentOnPause(context);
    }

    /**
     * Stop reuses the pause check, so both callbacks behave the same.
     */
    @Override
    public void onStop(Context context) {
        checkConsentOnPause(context);
    }

    public long getLastStopTime() { return lastStopTime; }
    public boolean isAgreed() { return agreed; }
    public void checkConsentOnResume(Context context) {
        if (!AppContextHolder.getInstance().isReady()) {
            DebugLogger.log(Strings.decode(""));
        }
    }
    public void checkConsentOnPause(Context context) {
        if (!AppContextHolder.getInstance().isReady()) {
            DebugLogger.log(Strings.decode(""));
        }
    }
    /**
     * Sets firstRun false and agreed true, but opens LaunchActivity only when the app is in the
     * foreground; from the background the flags change without a launch.
     */
    public void acceptConsent(Context context) {
        if (!AppContextHolder.getInstance().isReady()) {
            DebugLogger.log(Strings.decode(""));
            return;
        }
        firstRun = false;
        agreed = true;
        if (ForegroundChecker.isForeground()) {
            LaunchActivity.start(context,
                    false, Strings.decode(""));
        }
    }
    public void resetAndRestart(Context context) {
        if (!AppContextHolder.getInstance().isReady()) {
            DebugLogger.log(Strings.decode(""));
            return;
        }
        agreed = false;
        firstRun = true;
        // Wall-clock milliseconds of the last reset, returned by getLastStopTime and 0 until the
        // first reset.
        lastStopTime = System.currentTimeMillis();
        // close the running instance before starting a new one
        WeakReference<LaunchActivity> currentRef = LaunchActivity.currentRef;
        // Closes the current launch screen only if its weak reference still holds it and it is not
        // already finishing, before the holder reset and the new start.
        if (currentRef != null && currentRef.get() != null
                && !LaunchActivity.currentRef.get().isFinishing()) {
            LaunchActivity.currentRef.get().close();
        }
        AppContextHolder.getInstance().reset();
        LaunchActivity.start(context, true,
                Strings.decode(""));
    }
    public void showSplashIfConsented(Context context) {
        if (!AppContextHolder.getInstance().isReady()) {
            DebugLogger.log(Strings.decode(""));
            return;
        }
        LaunchActivity.start(context, true,
                Strings.decode(""));
    }
    public void onActivityRestarted(Context context) {
        resetAndRestart(context);
    }
}
