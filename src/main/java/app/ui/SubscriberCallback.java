package app.ui;

/**
 * StreamSubscriber variant that redeclares onSubscribe, marking its DemandSubscription parameter
 * NotNull.
 */
public interface SubscriberCallback<T> extends StreamSubscriber<T> {
    @Override
    void onSubscribe(@NotNull DemandSubscription subscription);
}
