package app.ui;

/** The footer of a {@link RefreshLayout}. */
public interface RefreshFooter extends RefreshComponent {
}
