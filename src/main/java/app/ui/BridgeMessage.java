package app.ui;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A call from the web page to a {@link JsBridge}: JSON {@code {"name": …, "callbackId": …}}. */
public class BridgeMessage {
    public String name;
    public String callbackId;

    /** The message in the JSON, or null when it is no JSON object. */
    public static BridgeMessage parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            BridgeMessage message = new BridgeMessage();
            message.name = object.optString("name", null);
            message.callbackId = object.optString("callbackId", null);
            return message;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /** A message needs a name. */
    public boolean isValid() {
        return !TextUtils.isEmpty(name);
    }
}
