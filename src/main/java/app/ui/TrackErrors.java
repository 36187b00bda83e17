package app.ui;

/** Misuse of the tracker (such as use before init) fails loudly with the given message. */
public final class TrackErrors {
    private TrackErrors() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
