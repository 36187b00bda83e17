package app.ui;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserverBase<T> implements SingleObserver<T>, Disposable {

    private final AtomicReference<Disposable> upstream = new AtomicReference<>();

    private final ListCompositeDisposable resources = new ListCompositeDisposable();

    /**
     * Adds a resource, such as a {@link Disposable}, to this disposable base class,
     * which will be disposed when the base itself is disposed.
     *
     * @param resource the resource to add, not null
     * @throws NullPointerException if {@code resource} is null
     */
    public final void addResource(@NotNull Disposable resource) {
        ObjectHelper.requireNonNull(resource, "resource is null");
        resources.add(resource);
    }

    @Override
    public final void dispose() {
        if (DisposableHelper.dispose(upstream)) {
            resources.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(upstream.get());
    }

    /**
     * Called once the upstream sets a Disposable on this base observer.
     */
    public void onStart() {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        if (EndConsumerHelper.setOnce(upstream, d, getClass())) {
            onStart();
        }
    }
}
