package app.framework.base.task.chain.step.runner;

import java.util.ArrayList;
import java.util.List;

import app.ui.StreamCallbacks;

/** One step of a startup task chain: {@link #call()} starts it, {@link #finish()} ends it and releases it. */
public abstract class BaseTask {
    private final List<StreamCallbacks> releaseCallbacks = new ArrayList<>();
    private boolean finished;

    public abstract void call() throws Throwable;

    /** Ends the step once: the release callbacks are told it completed. */
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        for (StreamCallbacks callback : new ArrayList<>(releaseCallbacks)) {
            callback.onComplete();
        }
    }

    /** Runs {@code callback} when the step finishes. */
    public void doOnRelease(StreamCallbacks callback) {
        releaseCallbacks.add(callback);
    }
}
