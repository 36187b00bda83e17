/*
 * Converts text sizes given in sp into whole pixels.
 */
package app.main.module.support;

import android.content.Context;

/** Screen unit conversion. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font scale; adding 0.5 before the cast rounds, so 14sp
        // at 2.625 gives 36.75 and then 37.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
