package com.app.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's live activities: the one on top, each by class, and whether any is started
 * (the app is in the foreground). The Application registers it at start.
 */
public final class AppContextHolder implements Application.ActivityLifecycleCallbacks {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;
    private long launchTime;
    private long foregroundTime;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /** The newest live activity of this class, or null. */
    public Activity getActivity(Class<? extends Activity> activityClass) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == activityClass) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** The activity created or resumed last, or null when none is alive. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    /** When the first activity of this process was created (ms), 0 before. */
    public long getLaunchTime() {
        return launchTime;
    }

    /** When the app last came to the foreground (ms), 0 before. */
    public long getForegroundTime() {
        return foregroundTime;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (launchTime == 0) {
            launchTime = System.currentTimeMillis();
        }
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            foregroundTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
