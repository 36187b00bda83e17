/*
 * Carries a failure's throwable and a retryable flag, plus a settable value slot required by
 * ResultHolder.
 */
package app.ui;

public class ErrorResult implements ResultHolder {

    public final Throwable error;

    public final boolean retryable;

    private Object value;

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    public Throwable getError() {
        return error;
    }

    /**
     * The one-argument form always marks the error as not retryable.
     */
    public ErrorResult(Throwable error) {
        this.error = error;
        this.retryable = false;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public ErrorResult(Throwable error, boolean retryable) {
        this.error = error;
        this.retryable = retryable;
    }
}
