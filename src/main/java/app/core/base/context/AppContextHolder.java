package app.core.base.context;

import android.content.Context;

/** The application context, for code that has none at hand. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return app.common.sdk.context.AppContextHolder.getInstance();
    }
}
