/*
 * Reads and writes typed values in five private SharedPreferences files, chosen by value type and
 * opened through the application from AppUtils2. Every write uses apply, so it returns before the
 * value reaches disk. Objects are kept as strings in their own file. A Parcelable is stored as
 * Base64 of its parcel bytes, and anything else as Gson JSON. getObject must be given a class
 * whose Parcelable-or-not kind matches the stored value, because that class decides how the text
 * is read back.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import app.common.core.support.util.AppUtils2;
import app.ui.graphics.GsonProvider;

/**
 * App-wide key/value store on the application's SharedPreferences. Each value type has its own
 * file, so one key may hold a flag and a time side by side.
 */
public final class PrefsStore {
    private static final String BOOLEANS = "prefs_store_boolean";
    private static final String LONGS = "prefs_store_long";
    private static final String INTS = "prefs_store_int";
    private static final String STRINGS = "prefs_store_string";
    private static final String OBJECTS = "prefs_store_object";

    private PrefsStore() {
    }

    /**
     * The file is looked up on each call. The platform caches SharedPreferences by file name, so
     * repeated calls get the same instance.
     */
    private static SharedPreferences prefs(String file) {
        return AppUtils2.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs(BOOLEANS).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs(BOOLEANS).edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs(LONGS).getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs(LONGS).edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs(INTS).getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs(INTS).edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs(STRINGS).getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs(STRINGS).edit().putString(key, value).apply();
    }

    /** The object stored under {@code key}, or null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key, Class<T> type) {
        String text = prefs(OBJECTS).getString(key, null);
        if (text == null) {
            return null;
        }
        // A class that is not Parcelable is read as JSON with Gson.
        if (!Parcelable.class.isAssignableFrom(type)) {
            return GsonProvider.get().fromJson(text, type);
        }
        // NO_WRAP matches the encoding in putObject, so the text holds no line breaks.
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the data. It must be rewound
            // before CREATOR reads, or nothing would be read.
            parcel.setDataPosition(0);
            // CREATOR is found by reflection as a public static field. A class without one leads
            // to the IllegalArgumentException below.
            return ((Parcelable.Creator<T>) type.getField("CREATOR").get(null)).createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " has no CREATOR", e);
        } finally {
            // The parcel goes back to its pool on every path, including a thrown exception.
            parcel.recycle();
        }
    }

    /** Stores {@code value}: a Parcelable in its parcel form, anything else as JSON. */
    public static void putObject(String key, Object value) {
        String text;
        if (value instanceof Parcelable) {
            Parcel parcel = Parcel.obtain();
            ((Parcelable) value).writeToParcel(parcel, 0);
            // marshall gives the raw parcel bytes. Base64 turns them into text that a string
            // preference can hold.
            text = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            parcel.recycle();
        } else {
            text = GsonProvider.get().toJson(value);
        }
        // Gson writes a null value as the text null, which getObject reads back as null.
        prefs(OBJECTS).edit().putString(key, text).apply();
    }
}
