/*
 * Logging contract taking a context, numeric event type, timestamp and string parameter map.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.content.Context;

import java.util.HashMap;

public interface EventLogger {
    void logEvent(Context context, int eventType, long timestamp, HashMap<String, String> params);
}
