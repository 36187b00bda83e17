/*
 * Declares a single method that exposes a source as an RxJava Observable.
 */
package app.ui;

import io.reactivex.Observable;

public interface ObservableProvider2<T> {

    Observable<T> toObservable();
}
