package app.ui.exitdialog;

import androidx.lifecycle.Lifecycle;

/** The lifecycle of the screen that start-up steps run in. */
public class ActivityConfig {
    private final Lifecycle lifecycle;

    public ActivityConfig(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
