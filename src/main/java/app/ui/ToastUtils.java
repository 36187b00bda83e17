/*
 * Static helpers that show or cancel toasts. Every show path goes through showToastWithOptions,
 * which lets a registered IDPToastController take over unless bypassed and swallows any Throwable
 * raised while building the toast.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.IDPToastController;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.bo.OooO0o;
import com.bytedance.sdk.dp.proguard.k.OooO00o;

public class ToastUtils {
    private static int lastId = -1;

    public static void cancelToasts(Context context) {
        try {
            // Contexts that are not an Activity are ignored.
            if (context instanceof Activity) {
                OooO0o.OooO0O0((Activity) context);
            }
        } catch (Throwable unused) {
        }
    }

    public static void showToastWithOptions(Context activity, View view, int gravity, int xOffset, int yOffset, String text, boolean bypassController) {
        // When OooO00o.OooOO0o holds a controller whose onToast returns true, nothing else is
        // shown.
        if (!bypassController) {
            IDPToastController iDPToastController = OooO00o.OooOO0o;
            if (iDPToastController != null && iDPToastController.onToast(activity, text)) {
                return;
            }
        }
        try {
            OooO0o.OooO00o(activity).b(view).a(R.id.ttdp_toast_tip, text).b(3500).OooO00o(gravity, xOffset, yOffset).c();
        } catch (Throwable unused) {
        }
    }

    public static void showToastOnView(Context activity, View view, String text) {
        // 17 is Gravity.CENTER, and both offsets are 0.
        showToastWithOptions(activity, view, 17, 0, 0, text, false);
    }

    public static void showToast(Context activity, String text) {
        showToastWithOptions(activity, null, 17, 0, 0, text, false);
    }

    /**
     * Passes true, so the controller is never consulted.
     */
    public static void showToastDirect(Context activity, String text) {
        showToastWithOptions(activity, null, 17, 0, 0, text, true);
    }
}
