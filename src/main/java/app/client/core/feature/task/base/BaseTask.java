package app.client.core.feature.task.base;

import app.client.core.feature.splash.info.SplashInfo;
import app.core.base.launch.task.chain.node.ScreenTask;
import app.ui.exitdialog.ActivityConfig;

/** A start-up step of the splash screen as floatad.AdFragment sees it; {@link #finishTask()} ends it. */
public abstract class BaseTask extends ScreenTask<SplashInfo> {
    protected BaseTask(SplashInfo activity, ActivityConfig screen) {
        super(activity, screen);
    }

    public void finishTask() {
        complete();
    }
}
