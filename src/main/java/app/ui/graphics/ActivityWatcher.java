/*
 * Adds an observer to the owner's lifecycle that passes the source and each event's name to
 * LifecycleLogger; nothing here removes it.
 */
package app.ui.graphics;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.weather.trend.LifecycleLogger;

/** Logs each lifecycle event of a screen. */
public final class ActivityWatcher {
    private ActivityWatcher() {
    }

    public static void watch(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> LifecycleLogger.log(source, event.name()));
    }
}
