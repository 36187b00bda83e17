package app.client.core.feature.task.base;

import app.client.core.feature.splash.info.SplashInfo;
import app.core.base.launch.task.chain.node.StartupTask;
import app.ui.exitdialog.ActivityConfig;

/** A start-up step of the splash screen as floatad.AdFragment sees it; {@link #finishTask()} ends it. */
public abstract class BaseTask extends StartupTask {
    private final SplashInfo activity;

    protected BaseTask(SplashInfo activity, ActivityConfig screen) {
        super(screen);
        this.activity = activity;
    }

    public SplashInfo getActivity() {
        return activity;
    }

    @Override
    public void call() throws Throwable {
    }

    public void finishTask() {
        complete();
    }
}
