/*
 * Parses a JSON object into a string-keyed map, using a new Gson for each call; numbers come back
 * as Double.
 */
package support;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** JSON objects as maps. */
public final class MapUtils {
    private MapUtils() {
    }

    public static Map<String, Object> fromJsonToMap(String json) {
        return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
