package app.core.base.launch.task.chain.node;

import android.os.Handler;
import android.os.Looper;

import app.ui.Action;
import app.ui.exitdialog.ActivityConfig;

/**
 * One step of a screen's start-up chain (run by app.splash.SplashFlow): {@link #call()} starts it on the
 * main thread and {@link #complete()} ends it, once, after which the chain runs its next step. A step made
 * with its screen's {@link ActivityConfig} gets {@link #onDestroy()} when the screen is destroyed.
 */
public abstract class StartupTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable onComplete;
    private boolean completed;

    protected StartupTask() {
    }

    protected StartupTask(ActivityConfig screen) {
        screen.doOnDestroy(this::onDestroy);
    }

    public abstract void call() throws Throwable;

    /** What runs when this step completes (the chain's next step). */
    public void setOnComplete(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void complete() {
        if (completed) {
            return;
        }
        completed = true;
        if (onComplete != null) {
            onComplete.run();
        }
    }

    /** Runs the action on the main thread, after what is already queued there. */
    public void post(Action action) {
        handler.post(action::call);
    }

    /** The screen is gone: actions not yet run are dropped. */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
