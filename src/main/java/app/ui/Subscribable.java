/*
 * MaybeSource that restates subscribe with its observer parameter marked @NotNull.
 */
package app.ui;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

public interface Subscribable<T> extends MaybeSource<T> {
    void subscribe(@NotNull MaybeObserver<? super T> emitter);
}
