package app.ui;

/**
 * A simple interface for listening to lifecycle events.
 */
public interface LifecycleListener {

    void onDestroy();

    void onStart();

    void onStop();
}
