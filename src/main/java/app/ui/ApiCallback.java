package app.ui;

import androidx.annotation.Nullable;

/** The outcome of a content-server request ({@link ApiFacade}), on the main thread. */
public interface ApiCallback<T> {
    void onApiSuccess(T response);

    void onApiFailure(int code, String message, @Nullable T response);
}
