package app.ui;

/** Callback that gets a view and a value computed for it. */
public interface ViewCallback<T, R> {
    void call(T view, R value);
}
