package app.ui;

/** What a menu row stands for. */
public interface MenuAction {
}
