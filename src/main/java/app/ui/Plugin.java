package app.ui;

/** Marker type of a plugin. */
public interface Plugin {
}
