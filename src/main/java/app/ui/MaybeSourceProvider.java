package app.ui;

/**
 * Supplies a Subscribable of T through its single source method.
 */
public interface MaybeSourceProvider<T> {
    Subscribable<T> source();
}
