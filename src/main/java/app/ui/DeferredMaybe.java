package app.ui;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

/**
 * A Maybe that calls a supplier to create the source for each incoming observer.
 *
 * @param <T> the output value type
 */
public final class DeferredMaybe<T> extends Maybe<T> {

    public final Callable<? extends Subscribable<? extends T>> supplier;

    public DeferredMaybe(Callable<? extends Subscribable<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        Subscribable<? extends T> source;

        try {
            source = ObjectHelper.requireNonNull(supplier.call(), "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable ex) {
            ErrorReporter.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }

        source.subscribe(observer);
    }
}
