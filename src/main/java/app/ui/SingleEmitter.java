package app.ui;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import shared.MaybeNull;

public interface SingleEmitter<T> {

    void onSuccess(@NotNull T t);

    void onError(@NotNull Throwable t);

    void setCancellable(@MaybeNull Cancellable c);

    void setDisposable(@MaybeNull Disposable d);

    boolean isDisposed();

    boolean tryOnError(@NotNull Throwable t);

}
