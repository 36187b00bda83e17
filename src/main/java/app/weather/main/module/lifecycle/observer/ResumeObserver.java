/*
 * Registers its lifecycle observer once, in the constructor. The action is read at each ON_RESUME,
 * so it may be set later; until it is set, resumes do nothing.
 */
package app.weather.main.module.lifecycle.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/** Runs an action each time the lifecycle resumes. */
public class ResumeObserver {
    private Runnable onResume;

    public ResumeObserver(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME && onResume != null) {
                onResume.run();
            }
        });
    }

    public ResumeObserver setOnResume(Runnable onResume) {
        this.onResume = onResume;
        // Returns this so construction and setting fit in one expression.
        return this;
    }
}
