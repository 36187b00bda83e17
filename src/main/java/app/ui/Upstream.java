package app.ui;

/** The upstream that a {@link Transformer} turns into another value. */
public interface Upstream<T> {
}
