package shared;

import android.app.Application;

import app.ui.LogUtils2;

/** Starts and stops the content (news feed) SDK for the feed tab. */
public final class SdkBridge {
    private static boolean prepared;

    private SdkBridge() {
    }

    public static synchronized void prepare() {
        if (!prepared) {
            prepared = true;
            LogUtils2.infoMessage("content SDK ready");
        }
    }

    public static synchronized void onAppExit(Application application) {
        prepared = false;
    }
}
