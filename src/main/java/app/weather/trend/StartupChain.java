package app.weather.trend;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a screen's start-up once its onCreate has returned: the callback (the screen's
 * initialize hook) is posted to the main thread, so the views set up in onCreate exist.
 */
public final class StartupChain {
    private final Activity activity;
    private Runnable callback;

    public StartupChain(Activity activity) {
        this.activity = activity;
    }

    public StartupChain setCallback(Runnable callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null && !activity.isFinishing() && !activity.isDestroyed()) {
                callback.run();
            }
        });
    }
}
