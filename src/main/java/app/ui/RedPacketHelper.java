/*
 * Makes optional calls into a bridge class found by name, and keeps its state in static fields.
 * init calls the bridge's init and sets initialized only if nothing is thrown; createDrawView
 * returns a view only after that. A separate check records whether a named class can be loaded.
 */
package app.ui;

import android.content.Context;

public class RedPacketHelper {

    /**
     * -1 means not yet checked, 0 means the class was found and 1 means it is missing; the result
     * is cached after the first check.
     */
    private static int lookupState = -1;

    private static boolean initialized = false;

    public static DrawView createDrawView(Context context) {
        if (RedPacketHelper.isInitialized()) {
            try {
                return (DrawView) com.bytedance.sdk.dp.proguard.bp.w.OooO0O0("com.bytedance.sdk.dp.DPRedBridge")
                        .OooO0Oo("getDrawView", Context.class)
                        .OooOOO0(context);
            } catch (Throwable e) {
                // Any failure in the lookup or the call, including a result that is not a
                // DrawView, yields null.
                return null;
            }
        }
        return null;
    }

    /**
     * 是否存在福利业务(LuckyCat)
     *
     * @return 存在福利业务返回true，否则返回false
     */
    public static boolean hasLuckyCat() {
        if (lookupState < 0) {
            try {
                Class.forName("com.bytedance.ug.product.luckycat.api.LuckyCatToBSDK");
                lookupState = 0;
            } catch (ClassNotFoundException e) {
                lookupState = 1;
            }
        }
        return lookupState == 0;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init() {
        ContentSdkLogger.debug("RRedHelper", "red has luck: " + hasLuckyCat());
        try {
            com.bytedance.sdk.dp.proguard.bp.w.OooO0O0("com.bytedance.sdk.dp.DPRedBridge")
                    .OooO0Oo("init")
                    .OooOOO0();
            // Reached only when the call returns without throwing, so after a failed init
            // createDrawView keeps returning null.
            initialized = true;
        } catch (Throwable e) {
            ContentSdkLogger.error("RRedHelper", "red init error: ", e);
        }
        ContentSdkLogger.debug("RRedHelper", "red init: " + initialized);
    }

    public static void notifyUserInfo() {
        try {
            // Errors are swallowed here without logging.
            com.bytedance.sdk.dp.proguard.bp.w.OooO0O0("com.bytedance.sdk.dp.DPRedBridge")
                    .OooO0Oo("notifyUserInfo")
                    .OooOOO0();
        } catch (Throwable e) {
        }
    }
}
