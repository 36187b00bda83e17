package app.ui;

/** A data change on the content SDK's bus. */
public class DataEvent extends BusEvent {
}
