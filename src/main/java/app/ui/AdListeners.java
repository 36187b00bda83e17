package app.ui;

/** An ad that a content-SDK ad loader ({@link AdLoader2}) hands back. */
public interface AdListeners {
}
