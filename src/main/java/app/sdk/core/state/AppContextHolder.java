package app.sdk.core.state;

import app.common.core.support.util.AppUtils2;

/** App start state for {@link app.ui.StartupGuard}: ready once the Application runs. */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return AppUtils2.getApplication() != null;
    }

    /** Called before the launch page starts again; the state holds nothing else to clear. */
    public void reset() {
    }
}
