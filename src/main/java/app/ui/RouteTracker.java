package app.ui;

/** The record of routes of a pooled HTTP connection that {@link ConnectionBridge} hands out. */
public final class RouteTracker {
}
