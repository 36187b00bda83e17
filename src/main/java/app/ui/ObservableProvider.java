/*
 * Exposes a stream of values as an RxJava Flowable.
 */
package app.ui;

import io.reactivex.Flowable;

public interface ObservableProvider<T> {
    Flowable<T> getObservable();
}
