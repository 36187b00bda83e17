/*
 * Static helpers that switch the status bar between dark and light content, and make it
 * transparent or tinted, depending on the Android API level. Dark/light switching first tries
 * setMeizuDarkStatusBar, then setMiuiDarkStatusBar, both of which work through reflection. On API
 * 23+ it falls back to system UI visibility values. changeFlymeStatusBar and setLightStatusBarMode
 * return a mode code (1, 2, 3, or 0 for none). Callers keep this code and later pass it to
 * applyDarkStatusBar or restoreLightStatusBar, so the same path is reused.
 */
package apc.obxapc.yth.xexdc.gwmurz;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.ui.LogUtils2;
import app.ui.StringDecoder2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Tries each path in order and stops at the first that works. The return value names the path:
     * 1 first reflective path, 2 second, 3 visibility value. It returns 0 when nothing was
     * applied: below API 19, or below 23 when both reflective calls fail.
     */
    public static int changeFlymeStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            // On success, this path also sets visibility 9216 itself on API 23+, so mode 1 covers
            // both steps.
            if (setMeizuDarkStatusBar(activity.getWindow(), true)) {
                return  1;
            }
            if (setMiuiDarkStatusBar(activity.getWindow(), true)) {
                return  2;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                activity.getWindow().getDecorView().setSystemUiVisibility(9216);
                return  3;
            }
        }
        return  0;
    }

    /**
     * Reads a bit mask from a static int field of WindowManager.LayoutParams and sets or clears it
     * in an int field of the window's current attributes; both field names come from
     * StringDecoder2. Returns true only when every step succeeds. A null window or any exception,
     * such as a field absent on this build, returns false.
     */
    public static boolean setMiuiDarkStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                Field attributes = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder2.decode(""));
                Field method = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder2.decode(""));
                attributes.setAccessible(true);
                method.setAccessible(true);
                // getInt(null) works because the mask field is static.
                int oldDarkMode = attributes.getInt(null);
                int curDarkMode = method.getInt(window.getAttributes());
                if (dark) {
                    // Example: mask 0b0100 with current value 0b0001 gives 0b0101 when dark, and
                    // clearing gives back 0b0001; all other bits are kept.
                    curDarkMode |= oldDarkMode;
                } else {
                    curDarkMode &= ~oldDarkMode;
                }
                method.setInt(window.getAttributes(), curDarkMode);
                // Writing the field alone is not enough; setAttributes hands the changed params
                // back to the window.
                window.setAttributes(window.getAttributes());
                result = true;
            } catch (Exception e) {
                return  false;
            }
        }
        return result;
    }

    /**
     * Looks up a class and a static int field by decoded name, then calls a two-int method found
     * by decoded name on the window's runtime class. It passes (value, value) for dark or (0,
     * value) for light, so only the first argument changes. A reflection failure returns false
     * before the visibility step runs. On API 23+, visibility is then set to 9216 for dark or 0
     * for light; both cases return true.
     */
    public static boolean setMeizuDarkStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName(StringDecoder2.decode(""));
                Field field = layoutParams.getField(StringDecoder2.decode(""));
                // Any object works as the argument here because the field is static.
                int dark2 = field.getInt(layoutParams);
                Method method = clazz.getMethod(StringDecoder2.decode(""), Integer.TYPE, Integer.TYPE);
                if (dark) {
                    method.invoke(window, dark2, dark2);
                } else {
                    method.invoke(window, 0, dark2);
                }
                result = true;
            } catch (Exception e) {
                return false;
            }
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (dark) {
                        window.getDecorView().setSystemUiVisibility(9216);
                        result = true;
                    } else {
                        window.getDecorView().setSystemUiVisibility(0);
                    }
                }
            } catch (Exception e) {
                // An exception from the visibility call still returns true, since the reflective
                // call has already succeeded.
                return result;
            }
        }
        return result;
    }

    /**
     * Both reflective paths are cleared regardless of their results. The whole visibility value is
     * then replaced with 1024, which also removes any 9216 set earlier.
     */
    public static void resetStatusBarStyle(Activity activity) {
        setMeizuDarkStatusBar(activity.getWindow(), false);
        setMiuiDarkStatusBar(activity.getWindow(), false);
        activity.getWindow().getDecorView().setSystemUiVisibility(1024);
    }

    /**
     * Toggles fitsSystemWindows on the first child of the content view. An empty content view does
     * nothing. A first child that is not a ViewGroup throws ClassCastException, which is caught
     * and logged like any other error.
     */
    public static void setContentFitsSystemWindows(Activity activity, boolean fitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
                if (contentView.getChildCount() > 0) {
                    ViewGroup parentView = (ViewGroup) contentView.getChildAt(0);
                    if (parentView != null) {
                        parentView.setFitsSystemWindows(fitsSystemWindows);
                    }
                }
            } catch (Exception e) {
                LogUtils2.logError(e);
            }
        }
    }

    @TargetApi(19)
    public static void makeStatusBarTransparent(Activity activity) {
        try {
            // On API 21+, sets visibility 1280, adds the Integer.MIN_VALUE window flag and makes
            // the status bar color transparent. On 19–20, where setStatusBarColor does not exist,
            // flag 67108864 is ORed into the params instead. Below 19 nothing happens.
            if (Build.VERSION.SDK_INT >= 21) {
                activity.getWindow().getDecorView().setSystemUiVisibility(1280);
                Window window = activity.getWindow();
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= 19) {
                Window window2 = activity.getWindow();
                WindowManager.LayoutParams winParams = window2.getAttributes();
                winParams.flags |= 67108864;
                window2.setAttributes(winParams);
            }
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }

    //状态栏的颜色
    public static void setStatusBarColor2(Activity activity, int color) {
        // On API 21+, color is resolved as a color resource id. On 19–20 the same int goes
        // unchanged to SystemBarTint, after resetStatusBarTranslucent has set flag 67108864. Below
        // 19 nothing happens.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.setStatusBarColor(activity.getResources().getColor(color));
        } else if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtils.resetStatusBarTranslucent(activity);
            SystemBarTint tintManager = new SystemBarTint(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(color);
        }
    }

    /**
     * Light counterpart of changeFlymeStatusBar, using the same codes. The first path reports
     * success whenever its reflection succeeds, even in light mode, so on such devices 1 is
     * returned and the later paths are not tried.
     */
    public static int setLightStatusBarMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (setMeizuDarkStatusBar(activity.getWindow(), false)) {
                return  1;
            }
            if (setMiuiDarkStatusBar(activity.getWindow(), false)) {
                return  2;
            }

            if (Build.VERSION.SDK_INT >= 23) {
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
                return  3;
            }
        }
        return  0;
    }

    /**
     * Undoes the recorded mode: 1 and 2 clear their reflective path, and 3 resets visibility to 0.
     * A code of 0, or any other value, does nothing.
     */
    public static void restoreLightStatusBar(Activity activity, int previousLightMode) {
        if (previousLightMode == 1) {
            setMeizuDarkStatusBar(activity.getWindow(), false);
        } else if (previousLightMode != 2) {
            if (previousLightMode == 3) {
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
            }
        } else {
            setMiuiDarkStatusBar(activity.getWindow(), false);
        }
    }

    /**
     * Reapplies dark mode for the given code without trying the other paths; codes outside 1–3 do
     * nothing.
     */
    public static void applyDarkStatusBar(Activity activity, int styleMode) {
        if (styleMode == 1) {
            setMeizuDarkStatusBar(activity.getWindow(), true);
        } else if (styleMode == 2) {
            setMiuiDarkStatusBar(activity.getWindow(), true);
        } else if (styleMode == 3) {
            activity.getWindow().getDecorView().setSystemUiVisibility(9216);
        }
    }

    @TargetApi(19)
    public static void resetStatusBarTranslucent(Activity activity) {
        // On API 21+, clears flag 67108864 and then applies the same settings as
        // makeStatusBarTransparent. On 19–20 it does the opposite and sets flag 67108864.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(67108864);
            activity.getWindow().getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().setFlags(67108864, 67108864);
        }
    }

    public String decorateStatusTag(){
        decorateStatusKey();
        String className = StatusBarUtils.this.getClass().getSimpleName();
        if (className.isEmpty()) { return className; }else {return className + className;}
    }

    public String decorateStatusName(){
        decorateStatusTag();
        String className = StatusBarUtils.this.getClass().getSimpleName();
        if (className.isEmpty()) { return className; }else {return className + className;}
    }

    public String decorateStatusLabel(){
        decorateStatusTitle();
        String className = StatusBarUtils.this.getClass().getSimpleName();
        if (className.isEmpty()) { return className; }else {return className + className;}
    }

    public String decorateStatusTitle(){
        decorateStatusName();
        String className = StatusBarUtils.this.getClass().getSimpleName();
        if (className.isEmpty()) { return className; }else {return className + className;}
    }

    public String decorateStatusKey(){
        decorateStatusTag();
        String className = StatusBarUtils.this.getClass().getSimpleName();
        if (className.isEmpty()) { return className; }else {return className + className;}
    }

    public void pauseStatusShort() {
        for (int i = 0; i < 38; i++) {
        }
    }

    public void pauseStatusLong() {
        for (int i = 0; i < 39; i++) {
        }
    }
}
