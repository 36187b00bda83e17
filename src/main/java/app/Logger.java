package app;

/** Debug log of the content SDK's settings code. */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        app.ui.LogUtils2.debugWithTag(tag, message);
    }
}
