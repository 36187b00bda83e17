package app.client.core.modules.flow.base;

import app.client.core.modules.home.activity.HomeActivity;
import app.core.base.launch.task.chain.node.ScreenTask;
import app.ui.exitdialog.ActivityConfig;

/** A start-up step of the splash screen as SplashAdTask sees it; {@link #complete()} ends it. */
public abstract class BaseSplashTask extends ScreenTask<HomeActivity> {
    protected BaseSplashTask(HomeActivity activity, ActivityConfig screen) {
        super(activity, screen);
    }
}
