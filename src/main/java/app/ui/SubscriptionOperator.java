/*
 * Pass-through RxJava 1 operator. Each subscriber gets a subscription that runs unsubscribeAction
 * when that subscriber unsubscribes, and the wrapped subscriber forwards items unchanged.
 */
package app.ui;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.observers.Subscribers;
import rx.subscriptions.Subscriptions;

public class SubscriptionOperator<T> implements Observable.Operator<T, T> {
    private final Action0 unsubscribeAction;

    public SubscriptionOperator(Action0 unsubscribeAction) {
        this.unsubscribeAction = unsubscribeAction;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        subscriber.add(Subscriptions.create(this.unsubscribeAction));
        return Subscribers.wrap(subscriber);
    }
}
