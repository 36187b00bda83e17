package app.ui;

/** Told by {@link AppInitializer} when the user's privacy consent changes. */
public interface ConsentListener {
    void onStateChanged(boolean agreed);

    void onDestroy();
}
