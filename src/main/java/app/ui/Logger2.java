package app.ui;

/** One-call debug log through {@link LogUtils2} (debug builds only). */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String message) {
        LogUtils2.debugMessage(message);
    }
}
