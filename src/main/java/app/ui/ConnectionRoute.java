package app.ui;

/** The route of a new HTTP stream that {@link ConnectionBridge} opens. */
public final class ConnectionRoute {
}
