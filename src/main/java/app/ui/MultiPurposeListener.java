package app.ui;

/** Listens to a {@link RefreshLayout}'s refresh, load and moves at once. */
public interface MultiPurposeListener {
}
