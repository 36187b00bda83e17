/*
 * Keeps one process-wide record of live activities and tells registered listeners when the app as
 * a whole moves to the foreground or background. Once register has hooked the shared
 * ActivityCallbacks into the Application, each created, started or resumed activity is moved to
 * the tail of activityStack and destroyed ones are dropped, so the tail is the most recently
 * active one. Start and stop events also move a counter, and each time it leaves or returns to
 * zero every listener is called. getTopContext, getActivityStack and finishAllAndExit all read
 * that same list.
 */
package apc.umraliliapciis.qfky.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.common.core.support.util.AppUtils2;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Activity 监视器：维护 Activity 栈并通知前后台切换
 */
public class ActivityTracker {
    private static final boolean DEBUG = false;
    private static final String TAG = "ASMUtils";

    /**
     * The single callbacks object behind every static method here; the list and map it holds are
     * the tracker's only state.
     */
    public static final ActivityCallbacks callbacks = new ActivityCallbacks();


    /**
     * Finishes activities from the most recently tracked back to the oldest, then kills the
     * process; finish only asks for each close, so their teardown may not have completed when the
     * kill happens.
     */
    public static void finishAllAndExit() {
        List<Activity> activities = getActivityStack();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Returns the tracker's own list, not a copy, so a caller that edits it changes what
     * findTopActivity and finishAllAndExit see.
     */
    public static LinkedList<Activity> getActivityStack() {
        return callbacks.activityStack;
    }

    /**
     * While AppUtils2 reports the app in the foreground, the result is the top activity, or the
     * Application when none is found; in the background it is always the Application, even if
     * activities are still alive.
     */
    public static Context getTopContext() {
        Context c;
        if (AppUtils2.isAppForeground()) {
            c = callbacks.findTopActivity();
            if (c == null) {
                c = AppUtils2.getApplication();
            }
        } else {
            c = AppUtils2.getApplication();
        }

        return c;
    }

    /**
     * Called by notifyListeners: onForeground when the started count rises from zero, onBackground
     * when it falls back to zero.
     */
    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    /**
     * Call once per process; registering the same object twice would deliver each lifecycle event
     * to it twice and so apply every count change twice.
     */
    public static final void register(Application application) {
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public static void unregister(@NonNull Object owner) {
        callbacks.removeListener(owner);
    }

    /**
     * Each owner holds at most one listener: adding again with an equal owner replaces the earlier
     * one, and unregister removes it by the same equals and hashCode match.
     */
    public static void addForegroundListener(@NonNull Object owner, @NonNull ForegroundListener listener) {
        callbacks.addListener(owner, listener);
    }


    public String describeSelfA() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeSelfB() {
        describeSelfA();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeSelfC() {
        describeSelfB();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pauseBriefly() {
        int j = 0;
        while (j < 99) {
            j++;
        }
    }


    public static class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

        public final LinkedList<Activity> activityStack = new LinkedList<>();

        public final HashMap<Object, ForegroundListener> listeners = new HashMap<>();

        /**
         * Started activities not yet stopped, not counting a recreation after a configuration
         * change; crossing zero triggers the listeners.
         */
        private int startedCount = 0;
        /**
         * Goes below zero when an activity stops for a configuration change, and the next start
         * pays it back instead of raising startedCount. Example: rotating the only activity, the
         * stop leaves startedCount at 1 and sets this to -1; the new instance's start sees
         * startedCount 1, sends no foreground notice, and sets this back to 0.
         */
        private int configChangeCount = 0;


        /**
         * Returns the last entry of activityStack when there is one; otherwise reads the
         * framework's activity records by reflection and takes the first one, in the map's
         * iteration order, whose paused flag is false, recording it in the stack before returning
         * it. The result is null when the map is null, no record is unpaused, or one of the caught
         * reflection exceptions occurs, which is printed.
         */
        public Activity findTopActivity() {
            // 1. 安全获取栈顶 Activity（空指针防护）
            if (!activityStack.isEmpty()) {
                Activity top = activityStack.getLast();
                if (top != null) return top; // 主流程直接返回，避免不必要的反射
            }

            // 2. 反射兜底
            try {
                Class<?> atClass = Class.forName("android.app.ActivityThread");

                Method currentActivityThreadMethod = atClass.getMethod("currentActivityThread");

                Object activityThread = currentActivityThreadMethod.invoke(null);

                Field activityRecordsField = atClass.getDeclaredField("mActivities");
                activityRecordsField.setAccessible(true);

                Map<?, ?> activityRecords = (Map<?, ?>) activityRecordsField.get(activityThread);

                if (activityRecords == null) return null;

                for (Object activityRecord : activityRecords.values()) {
                    Class<?> activityRecordClass = activityRecord.getClass();
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);

                    // The first record that is not paused is taken as the top; later records are
                    // not examined.
                    if (!pausedField.getBoolean(activityRecord)) {
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        Activity activity = (Activity) activityField.get(activityRecord);
                        // Recording it means the next call returns it from the stack without
                        // reflection.
                        trackActivity(activity);
                        return activity;
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }

            return null;
        }

        public void addListener(Object owner, ForegroundListener listener) {
            listeners.put(owner, listener);
        }

        public void removeListener(Object owner) {
            listeners.remove(owner);
        }

        /**
         * A null listener is skipped; the others are still called.
         */
        private void notifyListeners(boolean isForeground) {
            // Listeners run in HashMap order, which is not defined; a listener must not add or
            // remove listeners from inside its callback, since the map is being iterated directly.
            if (listeners.isEmpty()) return;
            for (ForegroundListener listener : listeners.values()) {
                if (listener != null) {
                    if (isForeground) {
                        listener.onForeground();
                    } else {
                        listener.onBackground();
                    }
                }
            }

        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            trackActivity(activity);
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            activityStack.remove(activity);
        }

        /**
         * Pausing leaves the order unchanged; the paused activity stays at the tail until another
         * one is started or resumed.
         */
        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            trackActivity(activity);
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity,
                                                @NonNull Bundle outState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // The check runs before the count changes, so the foreground notice fires on the start
            // that lifts the count from zero. Example: at launch startedCount 0 notifies and
            // becomes 1; a second activity's start sees 1, sends nothing, and makes it 2.
            trackActivity(activity);
            if (startedCount <= 0) {
                notifyListeners(true);
            }
            if (configChangeCount < 0) {
                configChangeCount++;
            } else {
                startedCount++;
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            // A stop during a configuration change is booked on configChangeCount, so startedCount
            // and the listeners are untouched while the activity is recreated.
            if (activity.isChangingConfigurations()) {
                configChangeCount--;
            } else {
                startedCount--;
                // Example: with one started activity, stopping it takes the count from 1 to 0 and
                // sends onBackground; with two, the first stop leaves 1 and sends nothing.
                if (startedCount <= 0) {
                    notifyListeners(false);
                }
            }

        }

        /**
         * Moves the activity to the tail, comparing with equals; when it is already last nothing
         * changes, and an unseen one is appended. contains and remove each walk the whole list.
         */
        private void trackActivity(Activity activity) {
            if (activityStack.contains(activity)) {
                if (!activityStack.getLast().equals(activity)) {
                    activityStack.remove(activity);
                    activityStack.addLast(activity);
                }
            } else {
                activityStack.addLast(activity);
            }
        }
    }
}
