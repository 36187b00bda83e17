package app.ui;

/** Event hub; {@link Callback} is the type of its listeners. */
public final class EventHub {
    private EventHub() {
    }

    /** Listener of the hub. */
    public interface Callback {
    }
}
