/*
 * Static probes and setup for an optional live-streaming bridge, named by fully qualified
 * class-name strings. isLiveBridgeAvailable checks that the class loads. The two status checks
 * catch every Throwable, report false and log the outcome. initLiveSdk reads settings from
 * OooO00o.OooOO0O, fills in an empty app name or id, and passes four strings to the bridge's
 * setEnv.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.bp.w;
import com.bytedance.sdk.dp.proguard.k.OooO00o;

public class LiveHelper {
    public static boolean isLiveBridgeAvailable() {
        try {
            Class.forName("com.bytedance.sdk.dp.DPLiveBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isTTPlayerInitialized() {
        boolean result = false;
        try {
            // A failed call, a failed cast, or a null result that cannot be unboxed throws, and
            // the catch leaves result false.
            result = (Boolean) w.OooO0O0("com.bytedance.sdk.dp.DPLiveBridge").OooO0Oo("isTTPlayerInit").OooOOO0();
        } catch (Throwable th) {
        }
        ContentSdkLogger.debug("RLiveHelper", "isTTPlayerInitialized: " + result);
        return result;
    }

    public static boolean isLiveInitialized() {
        boolean result = false;
        try {
            // Counts as initialized only when the call returns non-null; a thrown error also
            // leaves false.
            if (w.OooO0O0("com.bytedance.android.livesdkapi.TTLiveService").OooO0Oo("getLiveService").OooOOO0() != null) {
                result = true;
            }
        } catch (Throwable th) {
        }
        ContentSdkLogger.debug("RLiveHelper", "isLiveInitialized: " + result);
        return result;
    }

    public static void initLiveSdk() {
        // Without this configuration object nothing is sent to the bridge.
        if (OooO00o.OooOO0O == null) {
            return;
        }
        try {
            String appName = OooO00o.OooOO0O.mAppName;
            String appId = OooO00o.OooOO0O.mAppId;
            // TextUtils.isEmpty treats null and "" alike. An empty name falls back to
            // AppUtils2.getAppName(), and an empty id falls back to OooO00o.OooO0oo.
            if (TextUtils.isEmpty(appName)) {
                appName = AppUtils2.getAppName();
            }
            if (TextUtils.isEmpty(appId)) {
                appId = OooO00o.OooO0oo;
            }

            // The argument order is license name, license directory, app id, app name. Any failure
            // here is swallowed, so callers get no signal that setEnv did not run.
            w
                    .OooO0O0("com.bytedance.sdk.dp.DPLiveBridge")
                    .OooO0Oo("setEnv", String.class, String.class, String.class, String.class)
                    .OooOOO0(OooO00o.OooOO0O.mLicenseName, OooO00o.OooOO0O.mLicenseDir, appId, appName);
        } catch (Throwable th) {
        }
    }
}
