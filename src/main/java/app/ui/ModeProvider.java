package app.ui;

/**
 * The app's run mode, which decides whether a service may start in the foreground (modes 3 and 4).
 * Nothing sets another mode, so it stays 0.
 */
public final class ModeProvider {
    private static volatile int mode;

    private ModeProvider() {
    }

    public static int getMode() {
        return mode;
    }
}
