/*
 * On each subscription, calls the supplier for a Throwable and signals it at once with
 * EmptyDisposable.error. That call gives the observer an empty disposable and then onError, so no
 * value is ever emitted.
 */
package app.ui;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

public final class ErrorCallableSource<T> extends Single<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ErrorCallableSource(Callable<? extends Throwable> callable) {
        this.errorSupplier = callable;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> singleObserver) {
        Throwable error;
        try {
            // A null from the supplier makes requireNonNull throw a NullPointerException with this
            // message; that exception is caught below and delivered in its place.
            error = ObjectHelper.requireNonNull(this.errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable callError) {
            // Errors that ErrorReporter.throwIfFatal rethrows leave this method instead of
            // reaching the observer; any other error from the supplier is delivered.
            ErrorReporter.throwIfFatal(callError);
            error = callError;
        }
        EmptyDisposable.error(error, singleObserver);
    }
}
