/*
 * Static helpers that store and read single typed values in the app's default SharedPreferences,
 * plus a getter for a named file. Each put opens an editor, writes one key, commits synchronously
 * and returns commit's result. Each get returns the stored value or the caller's default. The
 * default file name comes from StringCodec and is opened with private and multi-process flags.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Shared Preferences的工具类
 *
 */
public class PrefsUtil {

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences pre = getDefaultPrefs(context);
        if (pre != null) {
            SharedPreferences.Editor editor = pre.edit();
            editor.putBoolean(key, value);
            // commit writes on the calling thread and returns false if the write failed, so the
            // result reflects the disk state.
            return editor.commit();
        }
        return false;
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences pre = getDefaultPrefs(context);
        if (pre != null) {
            return pre.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public static boolean putFloat(Context context, String key, float value) {
        SharedPreferences pre = getDefaultPrefs(context);
        if (pre != null) {
            SharedPreferences.Editor editor = pre.edit();
            editor.putFloat(key, value);
            return editor.commit();
        }
        return false;
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        SharedPreferences pre = getDefaultPrefs(context);
        if (pre != null) {
            return pre.getFloat(key, defaultValue);
        }
        return defaultValue;
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences pre = getDefaultPrefs(context);
        if (pre != null) {
            SharedPreferences.Editor editor = pre.edit();
            editor.putInt(key, value);
            return editor.commit();
        }
        return false;
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences pre = getDefaultPrefs(context);
        if (pre != null) {
            // If the key holds a value of another type, SharedPreferences throws
            // ClassCastException instead of returning the default; this holds for every typed
            // getter.
            return pre.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences pre = getDefaultPrefs(context);
        if (pre != null) {
            SharedPreferences.Editor editor = pre.edit();
            editor.putLong(key, value);
            return editor.commit();
        }
        return false;
    }

    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences pre = getDefaultPrefs(context);
        if (pre != null) {
            return pre.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences pre = getDefaultPrefs(context);
        // Unlike the other puts, a null or empty key is refused and reported as false. A null
        // value makes SharedPreferences remove the key.
        if (pre != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = pre.edit();
            editor.putString(key, value);
            return editor.commit();
        }
        return false;
    }

    public static String getString(Context context, String key) {
        SharedPreferences pre = getDefaultPrefs(context);
        if (pre != null) {
            // Returns null when the key is missing, since no default can be passed here.
            return pre.getString(key, null);
        }
        return null;
    }

    public static final SharedPreferences getDefaultPrefs(Context mContext) {
        // Every call opens the same file, whose name comes from StringCodec.decode, combining
        // private access with the multi-process flag.
        return mContext.getSharedPreferences(StringCodec.decode(""), Context.MODE_PRIVATE
                | Context.MODE_MULTI_PROCESS);
    }

    public static final SharedPreferences getNamedPrefs(Context mContext, String name) {
        // Unlike getDefaultPrefs, opens the named file with MODE_PRIVATE only.
        return mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
