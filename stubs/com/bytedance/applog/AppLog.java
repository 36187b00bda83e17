// Stand-in for the analytics SDK (com.bytedance.applog.AppLog): A/B config and events. It uploads
// nothing; it keeps the names of the events it is sent.
package com.bytedance.applog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The analytics SDK. The stand-in runs no experiment: every A/B value is the caller's default. */
public final class AppLog {
    /** The names of the events sent, oldest first. */
    public static final List<String> sentEvents = new ArrayList<>();

    private AppLog() {
    }

    public static <T> T getAbConfig(String key, T defaultValue) {
        return defaultValue;
    }

    public static void onEventV3(String event, JSONObject params) {
        sentEvents.add(event);
    }
}
