package app.ui;

public interface SingleEmitter<T> {

    void onSuccess(@NotNull T t);

    void onError(@NotNull Throwable t);

    void setCancellable(@MaybeNull Cancellable c);

    void setDisposable(@MaybeNull Disposable d);

    boolean isDisposed();

    boolean tryOnError(@NotNull Throwable t);

}
