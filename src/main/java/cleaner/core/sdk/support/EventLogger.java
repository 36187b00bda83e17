package cleaner.core.sdk.support;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.HashMap;

@Keep
public interface EventLogger {
    void logEvent(Context context, int eventId, long timestamp, HashMap<String, String> params);
}
