/*
 * Forwards a keyed config lookup with a typed default to AppLog.getAbConfig.
 */
package app.ui;

import com.bytedance.applog.AppLog;

public class AbConfig {

    public static <T> T getAbConfig(String key, T defaultValue) {
        return AppLog.getAbConfig(key, defaultValue);
    }
}
