package app.ui;

/** Reports an error that the caller has handled. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        LogUtils2.logError(error);
    }
}
