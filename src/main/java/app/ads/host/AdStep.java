package app.ads.host;

import app.core.base.launch.task.chain.node.ScreenTask;
import app.splash.SplashActivity;

/** A start-up step of the splash screen that shows an ad; {@link #finish()} ends it. */
public abstract class AdStep extends ScreenTask<SplashActivity> {
    protected AdStep(SplashActivity activity, AdRequest request) {
        super(activity, request);
    }

    public void finish() {
        complete();
    }
}
