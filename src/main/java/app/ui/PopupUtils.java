/*
 * Static helpers for popup windows. Listener registration and removal log errors instead of
 * throwing. The focus and background setters ignore null views. Other helpers return a status-bar
 * height cached after first lookup, check orientation and full-screen state, and recognize
 * PopupWindow's nested view classes by comparing class-name strings.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import razerdp.basepopup.BasePopupSDK;
import razerdp.util.log.PopupLog;

public class PopupUtils {
    /**
     * These are the binary names of classes nested inside android.widget.PopupWindow, which is the
     * form getClass().getName() returns.
     */
    public static final String BACKGROUND_VIEW_CLASS = "android.widget.PopupWindow$PopupBackgroundView";
    public static final String CONTAINER_VIEW_CLASS = "android.widget.PopupWindow$PopupViewContainer";
    public static final String DECOR_VIEW_CLASS = "android.widget.PopupWindow$PopupDecorView";
    /**
     * Zero means not loaded yet. If the resource is missing it stays zero, and the next call looks
     * it up again.
     */
    private static int statusBarHeight;

    public static void addGlobalLayoutListenerSafely(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        try {
            // Any exception, including the NullPointerException from a null view, is logged
            // through PopupLog and not rethrown.
            view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        } catch (Exception e) {
            PopupLog.e(e);
        }
    }

    private static void loadStatusBarHeight() {
        if (statusBarHeight == 0) {
            // Reads resources from BasePopupSDK.getApplication(), so the application must be
            // available before the first call.
            Resources systemResources = BasePopupSDK.getApplication().getResources();
            // getIdentifier returns 0 when the platform has no dimen with this name, which leaves
            // the cached height at zero.
            int resourceId = systemResources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = systemResources.getDimensionPixelSize(resourceId);
            }
        }
    }

    public static int getOrientation() {
        return BasePopupSDK.getApplication().getResources().getConfiguration().orientation;
    }

    public static int getStatusBarHeight() {
        loadStatusBarHeight();
        return statusBarHeight;
    }

    public static boolean isFullScreen(Activity activity) {
        // True only when the activity and its window exist and bit 1024 is set in the window's
        // layout flags; otherwise false.
        return (activity == null || activity.getWindow() == null || (activity.getWindow().getAttributes().flags & 1024) != 1024) ? false : true;
    }

    public static boolean isPopupBackgroundView(View view) {
        // Exact name match, so subclasses of these nested classes are not recognized.
        return view != null && TextUtils.equals(view.getClass().getName(), "android.widget.PopupWindow$PopupBackgroundView");
    }

    public static boolean isPopupDecorView(View view) {
        return view != null && TextUtils.equals(view.getClass().getName(), "android.widget.PopupWindow$PopupDecorView");
    }

    public static boolean isPopupViewContainer(View view) {
        return view != null && TextUtils.equals(view.getClass().getName(), "android.widget.PopupWindow$PopupViewContainer");
    }

    public static void removeGlobalLayoutListenerSafely(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        try {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        } catch (Exception e) {
            PopupLog.e(e);
        }
    }

    public static void requestFocusSafely(View view) {
        if (view == null) {
            return;
        }
        // In touch mode, requestFocusFromTouch can leave touch mode to give the view focus;
        // outside touch mode, plain requestFocus is enough.
        if (view.isInTouchMode()) {
            view.requestFocusFromTouch();
        } else {
            view.requestFocus();
        }
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        if (view == null) {
            return;
        }
        // setBackground exists from API 16, so older versions go through setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
