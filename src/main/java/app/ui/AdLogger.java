package app.ui;

/** Logs the content SDK's ad requests by ad model. */
public final class AdLogger {
    private static final String TAG = "AdLog";
    private static final AdLogger INSTANCE = new AdLogger();

    private AdLogger() {
    }

    public static AdLogger getInstance() {
        return INSTANCE;
    }

    public void logAdRequest(DialogConfig model) {
        AdLogger2.debug(TAG, "ad request: " + model.getTitle());
    }
}
