package app.ui;

/**
 * The app's clock. Callers reach {@link #now()} as {@code Clock.now()} (Kotlin),
 * {@code Clock.INSTANCE.now()} and {@code Clock.Companion.now()}.
 */
public final class Clock {
    public static final Clock INSTANCE = new Clock();
    public static final Clock Companion = INSTANCE;

    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
