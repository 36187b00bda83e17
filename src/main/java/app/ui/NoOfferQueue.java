/*
 * Base for RxJava SimpleQueue types that are drain-only: both final offer overloads throw
 * UnsupportedOperationException.
 */
package app.ui;
import io.reactivex.internal.fuseable.SimpleQueue;

public abstract class NoOfferQueue<T> implements SimpleQueue<T> {

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
