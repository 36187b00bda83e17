// Stand-in for the SDK bundle's initializer (app.core.lib.sdk.SdkManager).
package app.core.lib.sdk;

import android.content.Context;

/** Starts the bundled SDKs. None is in this build, so init does nothing. */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean limited) {
    }
}
