package app.client.module.track;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Process lifecycle hooks of the tracker. */
public final class LifecycleHooks {
    private LifecycleHooks() {
    }

    /** Flushes the queued records when the app goes to the background. */
    public static class ApplicationObserver implements DefaultLifecycleObserver {
        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            TrackSender.getInstance().send(null);
        }
    }
}
