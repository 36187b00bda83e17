/*
 * Static helpers that show, hide or toggle the soft keyboard through the system
 * InputMethodManager, each returning quietly if that service is null.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private KeyboardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void showCopyTip() {
        Log.d("tips", "U should copy the following code.");
    }

    /**
     * 隐藏键盘(Hide the soft keyboard)
     */
    public static void hideSoftInput(Activity activity) {
        // With nothing focused, a new View stands in; being unattached, it has no window token, so
        // the hide call gets a null token.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        // Use InputMethodManager to neutralize soft keyboard
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘(Hide the soft keyboard)
     */
    public static void hideSoftInputIfActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        String TAG = "KeyboardUtils";
        Log.i(TAG, "hideSoftInput:isActive-> " + imm.isActive());
        // Only an Activity can be handled, since the hide path needs its focused view; other
        // contexts get only the log line.
        if (imm.isActive() && context instanceof Activity) {
            hideSoftInput((Activity) context);
        }
    }

    /**
     * 隐藏键盘(Hide the soft keyboard)
     */
    public static void hideSoftInputFromView(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 切换键盘显示与否状态
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        String TAG = "KeyboardUtils";
        Log.i(TAG, "toggleSoftInput:isActive-> " + imm.isActive());
        // Each call flips keyboard visibility, and SHOW_FORCED asks for a forced show when
        // opening.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * 显示键盘(Show the soft keyboard)
     */
    public static void showSoftInput(Context context, EditText editText) {
        if (editText == null) return;

        // Focus is taken first so the input method has a focused editor to attach to when
        // showSoftInput runs.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null) return;
        imm.showSoftInput(editText, 0);
    }

}
