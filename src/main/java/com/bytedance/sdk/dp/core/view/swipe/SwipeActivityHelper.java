package com.bytedance.sdk.dp.core.view.swipe;

import android.app.Activity;
import android.os.Build;

/** Gets an activity ready to be swiped away: its window turns translucent, so the page below shows through. */
public final class SwipeActivityHelper {
    private SwipeActivityHelper() {
    }

    public static void prepare(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
