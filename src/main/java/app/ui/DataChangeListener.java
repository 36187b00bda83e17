package app.ui;

/** Hears the bus's {@link DataEvent}s. */
public interface DataChangeListener {
    void onDataChange(DataEvent event);
}
