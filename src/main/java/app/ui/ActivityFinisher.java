/*
 * Closes an activity after a delay and then runs an optional callback. finishAfterDelay picks the
 * target with findActivity, which tries a list of class names and falls back to the holder's top
 * activity. It then hands the work to AppUtils.postDelayed with a 2000 delay. The delayed
 * finishActivity logs and reports an ad event for the given model id on one of three branches (app
 * in background, target on top, or target covered), and each branch finishes the target and runs
 * the callback.
 */
package app.ui;

import android.app.Activity;

import com.app.core.feature.ad.stats.report.AdEventReporter;
import com.app.core.lifecycle.AppContextHolder;
import app.main.MainActivity;

/**
 * Finishes a tracked activity after a short delay and then runs the callback.
 */
public class ActivityFinisher {
    /**
     * Returns without scheduling anything, and without running onFinished, when no target is found
     * or when the target is the caller's own activity and not a MainActivity.
     */
    public static void finishAfterDelay(Activity sourceActivity, String adModelId, Runnable onFinished) {
        DebugLogger.log(Labels.get(""));
        // Find the current activity and then finish it
        Activity activity = findActivity(Labels.get(""), Labels.get(""), Labels.get(""), Labels.get(""), Labels.get(""));
        if (activity == null) {
            DebugLogger.log(Labels.get(""));
            return;
        }

        // Leave the caller's own activity alone, unless it is the main activity
        if (!activity.getClass().equals(MainActivity.class) && sourceActivity == activity) {
            DebugLogger.log(Labels.get(""));
            return;
        }

        // Copied to a final local so the lambda can capture it; the target is fixed now and is not
        // looked up again when the delay ends.
        final Activity finalActivity = activity;
        AppUtils.postDelayed(() -> finishActivity(finalActivity, adModelId, onFinished), 2000);
    }

    /**
     * Names are tried in order and the first live instance wins; a name that Class.forName cannot
     * load throws, is printed and skipped. The fallback may itself be null, which sends the caller
     * down its early return.
     */
    private static Activity findActivity(String... activityNames) {
        for (String name : activityNames) {

            try {
                Activity activityInstance = AppContextHolder.getInstance().getActivity((Class) Class.forName(name));
                if (activityInstance != null) {
                    return activityInstance;
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // As a fallback, return the holder's current activity.
        Activity activityInstance = AppContextHolder.getInstance().getTopActivity();
        return activityInstance;
    }

    private static void finishActivity(Activity finalActivity, String adModelId, Runnable onFinished) {
        if (!AppContextHolder.getInstance().isForeground()) {
            DebugLogger.log(Labels.get(""));
            DebugLogger.log(Labels.get(""), finalActivity.getClass().getName());

            AdEventReporter.getInstance().report(adModelId, Labels.get(""));

            finalActivity.finish();
            if (onFinished != null) onFinished.run();
            return;
        }

        if (AppContextHolder.getInstance().getTopActivity() == finalActivity) {
            DebugLogger.log(Labels.get(""));

            AdEventReporter.getInstance().report(adModelId, Labels.get(""));
            finalActivity.finish();
            if (onFinished != null) onFinished.run();
            return;
        }
        DebugLogger.log(Labels.get(""), finalActivity.getClass().getName());


        AdEventReporter.getInstance().report(adModelId, Labels.get(""));

        finalActivity.finish();
        if (onFinished != null) onFinished.run();
    }
}
