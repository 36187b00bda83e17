package app.ui;

/** Base of the view-state holders. */
public class BaseState {
}
