/*
 * Lets a thread wait for an RxJava Observer's outcome: the latch starts at one, onComplete counts
 * it down, and blockingGet waits for that, then throws the stored error or returns value.
 * Subclasses fill value and error from onNext and onError. dispose marks the observer disposed and
 * disposes any upstream already received.
 */
package app.ui;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

public abstract class BlockingObserver<T> extends CountDownLatch implements Observer<T>, Disposable {

    public T value;

    public Throwable error;

    public Disposable upstream;

    public volatile boolean disposed;

    public BlockingObserver() {
        super(1);
    }

    @Override
    public final void onSubscribe(Disposable upstream2) {
        this.upstream = upstream2;
        // Covers dispose arriving before the subscription: the late upstream is disposed at once.
        if (disposed) {
            upstream2.dispose();
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void dispose() {
        disposed = true;
        Disposable s = upstream;
        if (s != null) {
            s.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    public final T blockingGet() {
        if (getCount() != 0) {
            try {
                // Lets RxJava reject the wait on a thread its plugins mark as non-blocking; an
                // interrupt disposes the upstream and is rethrown wrapped.
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                dispose();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }
        Throwable e = error;
        if (e != null) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        return value;
    }
}
