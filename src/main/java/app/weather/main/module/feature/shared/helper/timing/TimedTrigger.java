package app.weather.main.module.feature.shared.helper.timing;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.LogUtils2;

/**
 * Runs its callback on the main thread once a period has passed since the last start, while its
 * owner lives. Starting again restarts the period; without a callback it does not start.
 */
public class TimedTrigger {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fire = this::fire;
    private final LifecycleOwner owner;
    private final String name;
    private volatile Runnable callback;
    private volatile boolean running;

    public TimedTrigger(LifecycleOwner owner, String name, Runnable callback) {
        this.owner = owner;
        this.name = name;
        this.callback = callback;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                cancel();
            }
        });
    }

    /** @return true when the period (re)started */
    public boolean start(long delayMillis) {
        if (callback == null || owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return false;
        }
        handler.removeCallbacks(fire);
        running = true;
        handler.postDelayed(fire, delayMillis);
        LogUtils2.debugWithTag(name, "started " + delayMillis);
        return true;
    }

    /** Safe to ask from any thread. */
    public boolean isRunning() {
        return running;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    private void cancel() {
        handler.removeCallbacks(fire);
        running = false;
    }

    private void fire() {
        running = false;
        Runnable action = callback;
        if (action != null) {
            action.run();
        }
    }
}
