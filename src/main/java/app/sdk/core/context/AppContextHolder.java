package app.sdk.core.context;

import android.content.Context;

import app.common.core.support.util.AppUtils2;

/** Static access to the application context. */
public class AppContextHolder {
    protected AppContextHolder() {
    }

    public static Context getContext() {
        return AppUtils2.getApplication();
    }
}
