/*
 * Wraps a LocationCallback so that success and failure answers are dropped once the given
 * lifecycle has reached DESTROYED.
 */
package app.location;

import androidx.lifecycle.Lifecycle;

import ui.LocationCallback;

/** Passes a location answer on to its listener unless the listener's lifecycle has been destroyed. */
public class LifecycleTransfer implements LocationCallback {
    private final LocationCallback listener;
    private final Lifecycle lifecycle;

    public LifecycleTransfer(LocationCallback listener, Lifecycle lifecycle) {
        this.listener = listener;
        this.lifecycle = lifecycle;
    }

    private boolean isAlive() {
        // A null lifecycle counts as alive, so answers always pass. The state is read when each
        // answer arrives, not when the wrapper is built.
        return lifecycle == null || lifecycle.getCurrentState() != Lifecycle.State.DESTROYED;
    }

    @Override
    public void onSuccess(LocationInfo location) {
        if (isAlive()) {
            listener.onSuccess(location);
        }
    }

    @Override
    public void onFailure(LocationError error) {
        if (isAlive()) {
            listener.onFailure(error);
        }
    }
}
