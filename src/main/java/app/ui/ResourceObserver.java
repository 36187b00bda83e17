package app.ui;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An abstract observer that is also a Disposable: disposing it disposes the
 * upstream and all resources added via {@link #addResource(Disposable)}.
 */
public abstract class ResourceObserver implements CompletableObserver, Disposable {

    private final AtomicReference<Disposable> upstream = new AtomicReference<>();

    private final ListCompositeDisposable resources = new ListCompositeDisposable();

    /**
     * Adds a resource that is disposed together with this observer.
     *
     * @param resource the resource to add, not null
     * @throws NullPointerException if {@code resource} is null
     */
    public final void addResource(@NotNull Disposable resource) {
        ObjectHelper.requireNonNull(resource, "resource is null");
        resources.add(resource);
    }

    /**
     * Called once the single upstream Disposable is set via onSubscribe.
     */
    public void onStart() {

    }

    /**
     * Cancels the main disposable (if any) and all added resources (if any).
     */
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

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        if (EndConsumerHelper.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }
}
