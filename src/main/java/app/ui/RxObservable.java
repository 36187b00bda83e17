/*
 * A Single that materializes another SingleSource, so each subscriber gets a Notification wrapping
 * either the source's value or its error.
 */
package app.ui;
import io.reactivex.Notification;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.annotations.Experimental;
import io.reactivex.internal.operators.mixed.MaterializeSingleObserver;

@Experimental
public final class RxObservable<T> extends Single<Notification<T>> {

    public final SingleSource<T> source;

    public RxObservable(SingleSource<T> SingleSource) {
        this.source = SingleSource;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Notification<T>> RxSubscriber) {
        // MaterializeSingleObserver turns the source's success into an onNext notification and its
        // error into an error notification, both delivered through onSuccess, so the downstream
        // never gets onError from the source. Each subscribe call subscribes to the source again.
        MaterializeSingleObserver<T> parent = new MaterializeSingleObserver<T>(RxSubscriber);
        source.subscribe(parent);
    }
}
