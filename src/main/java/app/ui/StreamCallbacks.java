/*
 * Lifecycle callbacks for a stream: start, ready, completion and failure with a cause.
 */
package app.ui;

public interface StreamCallbacks {
    void onReady();

    void onComplete();

    void onError(Throwable error);

    void onStart();
}
