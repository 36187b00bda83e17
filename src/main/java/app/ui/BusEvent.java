package app.ui;

/** An event on the content SDK's data-change bus. */
public class BusEvent extends common.Event {
}
