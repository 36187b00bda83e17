package app.ui;

import android.app.Application;

import app.common.core.support.util.AppUtils2;

/** Gives code without a context the running application ({@code AppHolder.Companion.getInstance()}). */
public final class AppHolder {
    public static final Companion Companion = new Companion();
    private static final AppHolder INSTANCE = new AppHolder();

    private AppHolder() {
    }

    public Application getApplication() {
        return AppUtils2.getApplication();
    }

    /** Access point to the one holder. */
    public static final class Companion {
        private Companion() {
        }

        public AppHolder getInstance() {
            return INSTANCE;
        }
    }
}
