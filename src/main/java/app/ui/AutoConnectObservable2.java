package app.ui;

import androidx.annotation.CheckResult;
import io.reactivex.rxjava3.annotations.SchedulerSupport;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.observable.ObservableAutoConnect;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount;
import io.reactivex.rxjava3.internal.util.ConnectConsumer;
import io.reactivex.rxjava3.observables.ConnectableObservable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * An observable that only starts emitting once it is connected.
 *
 * @param <T> the payload type of the source observable
 */
public abstract class AutoConnectObservable2<T> extends Observable<T> {
    /**
     * Connects when the first subscriber subscribes.
     */
    @CheckResult
    @SchedulerSupport("none")
    @NotNull
    public Observable<T> autoConnect() {
        return autoConnect(1);
    }

    /**
     * Connects and returns the disposable of the connection.
     */
    @SchedulerSupport("none")
    @NotNull
    public final Disposable connect() {
        ConnectConsumer o = new ConnectConsumer();
        connect(o);
        return o.disposable;
    }

    /**
     * Connects when the given number of subscribers have subscribed.
     *
     * @param numberOfSubscribers the number of subscribers to await before connecting
     */
    @CheckResult
    @SchedulerSupport("none")
    @NotNull
    public Observable<T> autoConnect(int numberOfSubscribers) {
        return autoConnect(numberOfSubscribers, Functions.emptyConsumer());
    }

    /**
     * Connects when the given number of subscribers have subscribed and hands the
     * connection's disposable to {@code connection}; connects right away if the number is not positive.
     *
     * @param numberOfSubscribers the number of subscribers to await before connecting
     * @param connection          receives the disposable of the connection
     * @throws NullPointerException if {@code connection} is {@code null}
     */
    @CheckResult
    @SchedulerSupport("none")
    @NotNull
    public Observable<T> autoConnect(int numberOfSubscribers, @NotNull Consumer<? super Disposable> connection) {
        Objects.requireNonNull(connection, "connection is null");
        if (numberOfSubscribers <= 0) {
            this.connect(connection);
            return RxJavaPlugins.onAssembly(this);
        }
        return RxJavaPlugins.onAssembly(new ObservableAutoConnect<>(asConnectable(), numberOfSubscribers, connection));
    }

    /**
     * Returns an observable that stays connected as long as it has at least one subscriber.
     */
    @CheckResult
    @SchedulerSupport("none")
    @NotNull
    public Observable<T> refCount() {
        return RxJavaPlugins.onAssembly(new ObservableRefCount<T>(asConnectable()));
    }

    /**
     * Returns an observable that stays connected as long as it has at least one subscriber.
     *
     * @param subscriberCount the number of subscribers required to connect to the upstream
     */
    @CheckResult
    @SchedulerSupport("none")
    @NotNull
    public final Observable<T> refCount(int subscriberCount) {
        return refCount(subscriberCount, 0, TimeUnit.NANOSECONDS, Schedulers.trampoline());
    }

    /**
     * Returns an observable that stays connected as long as it has at least one subscriber.
     *
     * @param subscriberCount the number of subscribers required to connect to the upstream
     * @param timeout         the time to wait before disconnecting
     * @param unit            the time unit of the timeout value
     */
    @CheckResult
    @SchedulerSupport("io.reactivex:computation")
    @NotNull
    public final Observable<T> refCount(int subscriberCount, long timeout, @NotNull TimeUnit unit) {
        return refCount(subscriberCount, timeout, unit, Schedulers.computation());
    }

    /**
     * Returns an observable that stays connected as long as it has at least one subscriber.
     *
     * @param subscriberCount the number of subscribers required to connect to the upstream
     * @param timeout         the time to wait before disconnecting
     * @param unit            the time unit of the timeout value
     * @param scheduler       the scheduler to wait on before disconnecting
     */
    @CheckResult
    @SchedulerSupport("custom")
    @NotNull
    public final Observable<T> refCount(int subscriberCount, long timeout, @NotNull TimeUnit unit, @NotNull Scheduler scheduler) {
        ObjectHelper.verifyPositive(subscriberCount, "subscriberCount");
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return RxJavaPlugins.onAssembly(new ObservableRefCount<T>(asConnectable(), subscriberCount, timeout, unit, scheduler));
    }

    /**
     * Returns an observable that stays connected as long as it has at least one subscriber.
     *
     * @param timeout the time to wait before disconnecting
     * @param unit    the time unit of the timeout value
     */
    @CheckResult
    @SchedulerSupport("io.reactivex:computation")
    @NotNull
    public final Observable<T> refCount(long timeout, @NotNull TimeUnit unit) {
        return refCount(1, timeout, unit, Schedulers.computation());
    }

    /**
     * Returns an observable that stays connected as long as it has at least one subscriber.
     *
     * @param timeout   the time to wait before disconnecting
     * @param unit      the time unit of the timeout value
     * @param scheduler the scheduler to wait on before disconnecting
     */
    @CheckResult
    @SchedulerSupport("custom")
    @NotNull
    public final Observable<T> refCount(long timeout, @NotNull TimeUnit unit, @NotNull Scheduler scheduler) {
        return refCount(1, timeout, unit, scheduler);
    }

    /**
     * Connects to the source and hands the disposable of the connection to {@code connection}.
     *
     * @param connection receives the disposable of the connection
     */
    @SchedulerSupport("none")
    public abstract void connect(@NotNull Consumer<? super Disposable> connection);

    /**
     * Resets this observable after its connection has ended.
     */
    @SchedulerSupport("none")
    public abstract void reset();

    /** This observable as the library's ConnectableObservable, which its auto-connect and ref-count operators take. */
    private ConnectableObservable<T> asConnectable() {
        return new ConnectableObservable<T>() {
            @Override
            public void connect(Consumer<? super Disposable> connection) {
                AutoConnectObservable2.this.connect(connection);
            }

            @Override
            public void reset() {
                AutoConnectObservable2.this.reset();
            }

            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                AutoConnectObservable2.this.subscribe(observer);
            }
        };
    }
}
