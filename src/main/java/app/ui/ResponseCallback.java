/*
 * Adapts ApiCallback to onSuccess and onError: each API callback passes its arguments on
 * unchanged, so a subclass implements only these two abstract methods.
 */
package app.ui;

import androidx.annotation.Nullable;

/** {@link ApiCallback} under the names onSuccess/onError. */
public abstract class ResponseCallback<T> implements ApiCallback<T> {
    public abstract void onSuccess(T response);

    public abstract void onError(int code, String message, @Nullable T response);

    @Override
    public void onApiSuccess(T response) {
        onSuccess(response);
    }

    @Override
    public void onApiFailure(int code, String message, @Nullable T response) {
        onError(code, message, response);
    }
}
