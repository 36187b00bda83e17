package common;

/** Stops what must not happen. */
public final class Guard {
    private Guard() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
