package app.ui.exitdialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/** The lifecycle of the screen that start-up steps run in. */
public class ActivityConfig {
    private final Lifecycle lifecycle;

    public ActivityConfig(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /** Runs the action when the screen is destroyed. */
    public void doOnDestroy(Runnable action) {
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                action.run();
            }
        });
    }
}
