package app.ui;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/** An analytics event of the content SDK: a name, its category and extra, and values; send() hands it to the analytics SDK. */
public class LogEvent {
    private final String event;
    private final JSONObject params = new JSONObject();

    protected LogEvent(String category, String event, String extra) {
        this.event = event;
        put("category_name", category);
        put("log_extra", extra);
    }

    public static LogEvent create(String category, String event, String extra) {
        return new LogEvent(category, event, extra);
    }

    public LogEvent put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            ContentSdkLogger.logError("LogEvent", "bad value for " + key, e);
        }
        return this;
    }

    public LogEvent putInt(String key, int value) {
        return put(key, value);
    }

    public LogEvent putLong(String key, long value) {
        return put(key, value);
    }

    public void send() {
        AppLog.onEventV3(event, params);
    }
}
