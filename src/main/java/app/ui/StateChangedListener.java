package app.ui;

/** Told when a {@link RefreshLayout}'s state changes. */
public interface StateChangedListener {
}
