package app.ads.host;

import app.core.base.launch.task.chain.node.StartupTask;
import app.splash.SplashActivity;

/** A start-up step of the splash screen that shows an ad; {@link #finish()} ends it. */
public abstract class AdStep extends StartupTask {
    private final SplashActivity activity;

    protected AdStep(SplashActivity activity, AdRequest request) {
        super(request);
        this.activity = activity;
    }

    public SplashActivity getActivity() {
        return activity;
    }

    @Override
    public void call() throws Throwable {
    }

    public void finish() {
        complete();
    }
}
