package app.ads.host;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ui.Action;
import app.ui.AdState;

/**
 * A full-screen ad slot of a screen: {@link #load()} loads the slot's ad, which its listener shows once
 * loaded; when the ad is dismissed, could not be shown or failed (or the slot is off or busy), the slot's
 * end action runs. Each time the ad shows, the slot's counter goes up.
 */
public abstract class FullScreenAdHost {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adUnitId;
    private final AdState adState;
    private final Runnable onDone;
    private final Counter counter = new Counter();

    protected FullScreenAdHost(Activity activity, String adUnitId, AdState adState, Runnable onDone) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.adState = adState;
        this.onDone = onDone;
    }

    public void load() {
        if (!adState.enabled || adState.showing) {
            onDone.run();
            return;
        }
        loadAd();
    }

    /** Loads the ad with this slot's listener. */
    protected abstract void loadAd();

    public Activity getActivity() {
        return activity;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdState getAdState() {
        return adState;
    }

    void post(Action action) {
        handler.post(action::call);
    }

    static void onShown(FullScreenAdHost host) {
        host.counter.count++;
    }

    static void onNotShown(FullScreenAdHost host) {
        host.onDone.run();
    }

    static void onDismissed(FullScreenAdHost host) {
        host.onDone.run();
    }

    static void onFailed(FullScreenAdHost host) {
        host.onDone.run();
    }

    static Counter getCounter(FullScreenAdHost host) {
        return host.counter;
    }

    /** How many times the slot's ad has shown. */
    public static final class Counter {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
