package app.ui;

/**
 * A callback that only has to handle completion; the other callbacks do nothing by default.
 */
@FunctionalInterface
public interface CompletionCallback extends StreamCallbacks {
    @Override
    default void onReady() {

    }

    @Override
    void onComplete();

    @Override
    default void onError(Throwable error) {

    }

    @Override
    default void onStart() {

    }
}
