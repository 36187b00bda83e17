package app.ui;

/**
 * A blocking observer that keeps the last received value.
 *
 * @param <T> the value type
 */
public final class BlockingSubscriber<T> extends BlockingObserver<T> {
    @Override
    public void onError(Throwable t) {
        value = null;
        error = t;
        countDown();
    }

    @Override
    public void onNext(T t) {
        value = t;
    }

}
