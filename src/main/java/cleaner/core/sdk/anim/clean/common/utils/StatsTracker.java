package cleaner.core.sdk.anim.clean.common.utils;

import android.content.Context;

import java.util.HashMap;

import cleaner.core.sdk.support.EventTracker;

/** Reports the cleaner's stats events through EventTracker. */
public final class StatsTracker {
    private StatsTracker() {
    }

    public static void onTag(Context context, int eventId) {
        EventTracker.onTag(context, eventId, new HashMap<>());
    }

    /** An event with one parameter: the given key and the flag as "true"/"false". */
    public static void onTagMap(Context context, int eventId, String key, boolean value) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, String.valueOf(value));
        EventTracker.onTag(context, eventId, params);
    }
}
