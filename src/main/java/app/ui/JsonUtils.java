/*
 * Serializes a string list or a single string to JSON by wrapping it in a payload object and
 * running a new Gson on it.
 */
package app.ui;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

public class JsonUtils {

    public static String toJsonArray(List<String> list) {
        // Null or empty input yields null instead of JSON.
        if (list == null || list.isEmpty()) {
            return null;
        }
        ListPayload jsonArrays = new ListPayload();
        jsonArrays.setItems(list);
        Gson gson = new Gson();
        return gson.toJson(jsonArrays);
    }

    public static String toWrappedJson(String text) {
        if (TextUtils.isEmpty((CharSequence)text))
            return null;
        TextPayload friendlyDescription = new TextPayload();
        friendlyDescription.setText(text);
        Gson gson = new Gson();
        return gson.toJson(friendlyDescription);
    }

    /**
     * The body is the same as toWrappedJson, so both give identical output for the same text.
     */
    public static String toWrappedJson2(String text) {
        if (TextUtils.isEmpty((CharSequence)text))
            return null;
        TextPayload friendlyDescription = new TextPayload();
        friendlyDescription.setText(text);
        Gson gson = new Gson();
        return gson.toJson(friendlyDescription);
    }
}
