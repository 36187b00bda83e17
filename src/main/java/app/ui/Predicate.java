package app.ui;

/** A test or mapping of one value. */
public interface Predicate<T, R> {
    R call(T value);
}
