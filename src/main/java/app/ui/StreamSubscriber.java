package app.ui;

/** A subscriber of a stream that is handed the subscription through which it asks for values. */
public interface StreamSubscriber<T> {
    void onSubscribe(DemandSubscription subscription);
}
