package app.core.base.launch.task.chain.node;

import android.app.Activity;

import app.ui.exitdialog.ActivityConfig;

/** A {@link StartupTask} that works on its screen's activity (A) and ends when the screen is destroyed. */
public abstract class ScreenTask<A extends Activity> extends StartupTask {
    private final A activity;

    protected ScreenTask(A activity, ActivityConfig screen) {
        super(screen);
        this.activity = activity;
    }

    public A getActivity() {
        return activity;
    }

    @Override
    public void call() throws Throwable {
    }
}
