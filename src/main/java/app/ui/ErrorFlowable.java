/*
 * Flowable that emits no items and signals onError to each subscriber, with the Throwable produced
 * anew by errorSupplier for every subscription.
 */
package app.ui;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;
import org.reactivestreams.Subscriber;

public final class ErrorFlowable<T> extends Flowable<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ErrorFlowable(Callable<? extends Throwable> callable) {
        this.errorSupplier = callable;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        Throwable error;
        // If the supplier throws, or returns null so that requireNonNull throws
        // NullPointerException, that exception is reported through ErrorReporter and sent to the
        // subscriber instead.
        try {
            error = ObjectHelper.requireNonNull(this.errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            ErrorReporter.report(e);
            error = e;
        }
        EmptySubscription.error(error, subscriber);
    }
}
