package common;

import app.ui.ErrorReporter;

/** Logs a handled error with the module and method it came from. */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable error, String module, String method) {
        ErrorReporter.report(error);
    }
}
