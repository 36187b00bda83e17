/*
 * Resizes a page's status-bar spacer view to the status-bar height reported for the activity.
 */
package ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.common.sdk.support.util.StatusBarUtils;

/** Sizes a page's status-bar spacer to the status bar. */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void apply(Activity activity, View statusBarSpace) {
        ViewGroup.LayoutParams params = statusBarSpace.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(activity);
        // Setting the params back requests a new layout with the changed height.
        statusBarSpace.setLayoutParams(params);
    }
}
