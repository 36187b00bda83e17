package app.ui;

/** Told when something asks for a config refresh; {@code isFocus} skips the refresh interval. */
public interface RefreshTriggerListener {
    void onTrigger(boolean isFocus);
}
