package app.ui;

@ExperimentalApi
public final class RxObservable<T> extends SourceObservable<ValueNotification<T>> {

    public final ValueSource<T> source;

    public RxObservable(ValueSource<T> SingleSource) {
        this.source = SingleSource;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ValueNotification<T>> RxSubscriber) {
        MaterializeObserver<T> parent = new MaterializeObserver<T>(RxSubscriber);
        source.subscribe(parent);
    }
}
