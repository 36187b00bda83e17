package app.cleaner.main.loader.stub;

/** Callbacks of the cleaner's ad loaders. */
public final class LoadCallbacks {
    private LoadCallbacks() {
    }

    /** Told when a load fails: a code and a message. */
    public interface ErrorListener {
        void onError(int code, String message);
    }
}
