package app.ui;

/** Hears the bus's {@link BusEvent}s; override either name. */
public interface BusListener {
    default void onEvent(BusEvent event) {
        onBusEvent(event);
    }

    default void onBusEvent(BusEvent event) {
    }
}
