package app.ui;

/** A part of a {@link RefreshLayout} (header or footer). */
public interface RefreshComponent {
}
