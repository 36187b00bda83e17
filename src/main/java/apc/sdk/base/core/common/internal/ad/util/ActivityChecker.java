package apc.sdk.base.core.common.internal.ad.util;

import android.app.Activity;

/** Tells whether an activity can still show an ad (not null, not finishing, not destroyed). */
public final class ActivityChecker {
    private ActivityChecker() {
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
