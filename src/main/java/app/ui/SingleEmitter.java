/*
 * Emitter for one result: a producer delivers a value or an error, attaches a Cancellable or
 * Disposable, and checks whether it has been disposed.
 */
package app.ui;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import androidx.annotation.Nullable;

public interface SingleEmitter<T> {

    void onSuccess(@NotNull T t);

    void onError(@NotNull Throwable t);

    void setCancellable(@Nullable Cancellable c);

    void setDisposable(@Nullable Disposable d);

    boolean isDisposed();

    boolean tryOnError(@NotNull Throwable t);

}
