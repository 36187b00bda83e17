/*
 * Adapts a Single so that its value and its error both reach the downstream observer through
 * onSuccess, wrapped in Result.response or Result.error.
 */
package app.ui;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

@ClassMarker
public final class CallbackPublisher<T> extends Single<Result<T>> {
    public final SingleSource source;

    public CallbackPublisher(SingleSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Result<T>> observer) {
        // Each subscription subscribes to the source afresh with its own callback.
        source.subscribe(new ResultCallback<>(observer));
    }

    /** Hands each value or error of the source on as a successful Result. */
    private static final class ResultCallback<R> implements SingleObserver<R> {
        private final SingleObserver<? super Result<R>> observer;

        ResultCallback(SingleObserver<? super Result<R>> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            observer.onSubscribe(d);
        }

        @Override
        public void onSuccess(R value) {
            observer.onSuccess(Result.response(value));
        }

        @Override
        public void onError(Throwable error) {
            // The error becomes a value, so the downstream onError is never called from this
            // callback.
            observer.onSuccess(Result.error(error));
        }
    }
}
