package app.ui;

import android.content.Context;

/** The application context for the content SDK's code (three names for the same call). */
public final class AppContext extends app.sdk.core.context.AppContextHolder {
    private AppContext() {
    }

    public static Context get() {
        return getContext();
    }

    public static Context getInstance() {
        return getContext();
    }
}
