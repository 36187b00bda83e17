package app.client.main.util;

import android.content.res.Resources;

import com.google.gson.GsonBuilder;

import java.util.List;

/** Small text helpers of the quiz pages. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** Whether the text is a whole number (digits only). */
    public static boolean isNumberic(String text) {
        return text != null && text.matches("\\d+");
    }

    public static String _toString(int resId, Resources resources) {
        return resources.getString(resId);
    }

    public static String joinToString(List<String> list, String separator) {
        return String.join(separator, list);
    }

    /** JSON of the object, dates written with the pattern. */
    public static String _toJson(Object object, String datePattern) {
        return new GsonBuilder().setDateFormat(datePattern).create().toJson(object);
    }
}
