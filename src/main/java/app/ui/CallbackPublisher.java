package app.ui;

@ClassMarker
public final class CallbackPublisher<T> extends SourceObservable<Result<T>> {
    public final Source source;

    public CallbackPublisher(Source source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Result<T>> observer) {
        source.subscribe(new ResultCallback<>(observer));
    }
}
