/*
 * Watches a system broadcast for each registered activity and turns it into key callbacks.
 * registerHomeKeyReceiver attaches a receiver and a lifecycle observer. The receiver filters out
 * repeats and reads a reason extra to pick the callback, while the observer unregisters the
 * receiver on destroy. A static weak map records, per activity, whether such a broadcast arrived
 * since its last resume, and isActivityResumed reads that record.
 */
package apc.umraliliapciis.qfky.nmdgyy.ctrjxq;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.Labels;
import app.ui.DebugLogger;

import java.util.WeakHashMap;

public class HomeKeyReceiver {
    /**
     * onKeyEvent must be implemented and fires for every accepted broadcast. The other two are
     * optional no-ops that fire only when the reason matches.
     */
    public abstract static class HomeKeyListener {
        public abstract void onKeyEvent();

        public void onHomePressed() {
        }

        public void onRecentPressed() {
        }
    }

    /**
     * Shared by all registered activities. Nothing removes an entry on destroy; the weak keys let
     * it disappear once the activity is garbage collected.
     */
    private static final WeakHashMap<Activity, Boolean> registeredActivities = new WeakHashMap<>();

    /**
     * Returns true only if a broadcast arrived after the activity's last ON_RESUME. An activity
     * with no entry gives false.
     */
    public static boolean isActivityResumed(Activity activity) {
        Boolean status = registeredActivities.get(activity);
        if (status == null) {
            return false;
        }
        return status;
    }

    private static void onLifecycleEvent(
            ComponentActivity activity,
            BroadcastReceiver receiver,
            LifecycleOwner source,
            Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Pairs with the registerReceiver call in registerHomeKeyReceiver. The map entry is
            // not removed here.
            activity.unregisterReceiver(receiver);
        } else if (event == Lifecycle.Event.ON_RESUME) {
            // Each resume resets the flag, so isActivityResumed reports only broadcasts received
            // after it.
            registeredActivities.put(activity, false);
        }
    }

    public static void registerHomeKeyReceiver(ComponentActivity activity, @Nullable HomeKeyListener listener) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Labels.text(""));
        BroadcastReceiver receiver = new BroadcastReceiver() {
            // Each receiver has its own timer, so registering the same activity twice gives two
            // receivers with separate timers.
            private long lastReceiveTime = 0;
            private static final long SAME_EVENT_INTERVAL = 500;

            @Override
            public void onReceive(Context context, Intent intent) {
                // 忽略短时间内重复收到的广播
                long currentTime = System.currentTimeMillis();
                // Example: a broadcast at 1000 ms is taken and one at 1300 ms is dropped (300 <
                // 500). Dropped broadcasts leave lastReceiveTime at 1000, so one at 1600 ms is
                // taken.
                if (currentTime - lastReceiveTime < SAME_EVENT_INTERVAL) {
                    return;
                }
                lastReceiveTime = currentTime;

                String reason = intent.getStringExtra(Labels.text(""));
                registeredActivities.put(activity, true);
                if (listener != null) {
                    listener.onKeyEvent();
                }

                // Only the first matching branch fires. A null or unmatched reason calls neither
                // specific callback, though onKeyEvent has already run.
                if (Labels.text("").equals(reason)) {
                    DebugLogger.log(Labels.text(""));
                    if (listener != null) {
                        listener.onHomePressed();
                    }
                } else if (Labels.text("").equals(reason)) {
                    DebugLogger.log(Labels.text(""));
                    if (listener != null) {
                        listener.onRecentPressed();
                    }
                }
            }
        };
        activity.registerReceiver(receiver, filter);
        // The observer captures both activity and receiver so that ON_DESTROY unregisters this
        // exact receiver.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onLifecycleEvent(activity, receiver, source, event));
    }

    public String describeReceiver() {
        describeReceiverKind();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeReceiverAlt() {
        describeReceiverName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeReceiverName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeReceiverKind() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pauseReceiverA() {
        for (int i = 0; i < 71; i++) {}
    }

    public void pauseReceiverB() {
        for (int i = 0; i < 99; i++) {}
    }

    public void pauseReceiverC() {
        for (int i = 0; i < 47; i++) {}
    }

    public void pauseReceiverD() {
        for (int i = 0; i < 48; i++) {}
    }
}
