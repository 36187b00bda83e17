package app.ui;

import rx.OooO0OO;
import rx.observers.OooO0o;
import rx.subscriptions.OooO0O0;

public class SubscriptionOperator<T> implements OooO0OO.OooO0OO_2<T, T> {
    private final UnsubscribeAction unsubscribeAction;

    public SubscriptionOperator(UnsubscribeAction unsubscribeAction) {
        this.unsubscribeAction = unsubscribeAction;
    }

    @Override
    public StreamSubscriber<? super T> call(StreamSubscriber<? super T> subscriber) {
        subscriber.add(OooO0O0.OooO00o(this.unsubscribeAction));
        return OooO0o.OooO0o(subscriber);
    }
}
