package app.ui;

/** Told when the user's consent to the privacy agreement changes. */
public interface ConsentListener {
    void onStateChanged(boolean agreed);

    void onDestroy();
}
