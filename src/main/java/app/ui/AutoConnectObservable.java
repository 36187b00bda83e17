/*
 * Subscribes every observer straight to a ConnectableObservable and counts subscriptions in an
 * AtomicInteger. The connection disposable goes to the given consumer. Because incrementAndGet
 * equals connectCount for only one caller, connect runs at most once, even with concurrent
 * subscribers.
 */
package app.ui;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.ConnectableObservable;

import java.util.concurrent.atomic.AtomicInteger;

// Connects the source once the given number of observers have subscribed.
public final class AutoConnectObservable<T> extends Observable<T> {
    public final ConnectableObservable<? extends T> source;
    public final int connectCount;
    public final Consumer<? super Disposable> connection;
    /**
     * Starts at 0 and is never reset, so later subscribers join the running connection without
     * reconnecting.
     */
    public final AtomicInteger subscribers;

    public AutoConnectObservable(ConnectableObservable<? extends T> observableSource, int connectCount, Consumer<? super Disposable> consumer) {
        this.source = observableSource;
        this.connectCount = connectCount;
        this.connection = consumer;
        this.subscribers = new AtomicInteger();
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // The observer is attached before the count check, so the subscriber that reaches the
        // threshold is already listening when connect starts emissions.
        this.source.subscribe(observer);
        // With connectCount 2, the first subscribe yields 1 and nothing happens, and the second
        // yields 2 and connects. A connectCount of 0 or less is never matched.
        if (this.subscribers.incrementAndGet() == this.connectCount) {
            this.source.connect(this.connection);
        }
    }
}
