/*
 * Guards the content SDK's start-up with a flag, so repeated prepare calls initialize it once.
 * onAppExit clears the flag, so the next prepare initializes it again. Both methods lock the
 * class, which makes the flag check-and-set atomic.
 */
package shared;

import android.app.Application;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;

import app.ui.AppContext;
import app.ui.LogUtils2;

/** Starts and stops the content (news feed) SDK for the feed tab. */
public final class SdkBridge {
    private static boolean prepared;

    private SdkBridge() {
    }

    public static synchronized void prepare() {
        if (!prepared) {
            prepared = true;
            DPSdk.init(AppContext.getContext(), "", new DPSdkConfig());
            LogUtils2.infoMessage("content SDK ready");
        }
    }

    public static synchronized void onAppExit(Application application) {
        prepared = false;
    }
}
