package app.common.sdk.context;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.common.core.support.util.AppUtils2;
import app.ui.LogUtils2;

/** The running application: reachable from anywhere, and the owner of the app-wide view models. */
public class AppContextHolder extends Application implements ViewModelStoreOwner {
    private static AppContextHolder instance;

    private final ViewModelStore viewModelStore = new ViewModelStore();
    /** The fourth (video) tab has no page in this app. */
    private final boolean tabDisabled = true;

    public static AppContextHolder getInstance() {
        return instance;
    }

    /** Whether the application has started (its instance is set). */
    public static boolean isInitialized() {
        return instance != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtils2.application = this;
        registerActivityLifecycleCallbacks(com.app.core.lifecycle.AppContextHolder.getInstance());
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public boolean isTabDisabled() {
        return tabDisabled;
    }

    public void onFeedInitFailed() {
        LogUtils2.errorMessage("feed SDK could not start");
    }
}
