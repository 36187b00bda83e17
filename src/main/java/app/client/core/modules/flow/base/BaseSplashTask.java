package app.client.core.modules.flow.base;

import app.client.core.modules.home.activity.HomeActivity;
import app.core.base.launch.task.chain.node.StartupTask;
import app.ui.exitdialog.ActivityConfig;

/** A start-up step of the splash screen as SplashAdTask sees it; {@link #complete()} ends it. */
public abstract class BaseSplashTask extends StartupTask {
    private final HomeActivity activity;

    protected BaseSplashTask(HomeActivity activity, ActivityConfig screen) {
        super(screen);
        this.activity = activity;
    }

    public HomeActivity getActivity() {
        return activity;
    }

    @Override
    public void call() throws Throwable {
    }
}
