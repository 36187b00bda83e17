package app.ui;

/** Reports an error that the caller has handled. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        LogUtils2.logError(error);
    }

    /** Rethrows an error that must not be handled (a VirtualMachineError, ThreadDeath or LinkageError). */
    public static void throwIfFatal(Throwable error) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(error);
    }
}
