package app.ui;

/** The outcome of a request: its value, or the error that ended it. */
public final class Result<T> {
    private final T response;
    private final Throwable error;

    private Result(T response, Throwable error) {
        this.response = response;
        this.error = error;
    }

    public static <T> Result<T> response(T response) {
        return new Result<>(response, null);
    }

    public static <T> Result<T> error(Throwable error) {
        return new Result<>(null, error);
    }

    public T response() {
        return response;
    }

    public Throwable error() {
        return error;
    }

    public boolean isError() {
        return error != null;
    }
}
