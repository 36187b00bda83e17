package app.sdk.core.state;

/**
 * The app's SDK state: ready while the application runs, until {@link #reset()} drops it; the
 * launch page that then starts the app again restores it.
 */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private boolean dropped;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return !dropped && app.common.sdk.context.AppContextHolder.getInstance() != null;
    }

    public void reset() {
        dropped = true;
    }

    public void restore() {
        dropped = false;
    }
}
