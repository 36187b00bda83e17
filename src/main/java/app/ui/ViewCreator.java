package app.ui;

/** Another name of {@link ViewFactory}. */
public interface ViewCreator extends ViewFactory {
}
