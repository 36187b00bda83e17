package app.weather.trend;

import app.ui.LogUtils2;

/** Logs lifecycle steps of a screen under its class name. */
public final class LifecycleLogger {
    private static final String TAG = "Lifecycle";

    private LifecycleLogger() {
    }

    public static void log(Object owner, String event) {
        LogUtils2.debugWithTag(TAG, owner.getClass().getSimpleName() + " " + event);
    }
}
