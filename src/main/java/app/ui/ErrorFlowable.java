package app.ui;

import io.reactivex.internal.functions.OooO00o;
import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

public final class ErrorFlowable<T> extends io.reactivex.OooO0OO<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ErrorFlowable(Callable<? extends Throwable> callable) {
        this.errorSupplier = callable;
    }

    @Override
    public void o00oooOO(FlowSubscriber<? super T> subscriber) {
        Throwable error;
        try {
            error = OooO00o.OooO0oO(this.errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            ErrorReporter.report(e);
            error = e;
        }
        EmptySubscription.error(error, subscriber);
    }
}
