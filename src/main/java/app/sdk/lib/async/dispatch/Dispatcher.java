package app.sdk.lib.async.dispatch;

/** Hands the results of asynchronous work on. */
public final class Dispatcher {
    private Dispatcher() {
    }

    /** Takes one result. */
    public interface Result {
        void onResult(Object result);
    }
}
