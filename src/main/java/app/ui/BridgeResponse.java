/*
 * Builds a bridge message step by step: create, optionally setCallbackId, then chained put calls
 * fill the data object; toJson or send wraps both into one JSON string for the page.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

/** An answer or event for the web page of a {@link JsBridge}: JSON {@code {"callbackId": …, "data": {…}}}. */
public class BridgeResponse {
    private String callbackId;
    /**
     * Built up across put calls; putting the same key again replaces the value.
     */
    private final JSONObject data = new JSONObject();

    public static BridgeResponse create() {
        return new BridgeResponse();
    }

    public BridgeResponse setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public BridgeResponse put(String key, Object value) {
        try {
            // JSONObject rejects values such as NaN or infinite doubles; such a key is logged and
            // left out, and the chain goes on.
            data.put(key, value);
        } catch (JSONException e) {
            ContentSdkLogger.error("DPBridge", "bad value for " + key, e);
        }
        return this;
    }

    public void send(JsBridge bridge) {
        // Serializes at the moment of sending, so later puts do not change a message already sent.
        bridge.postToJs(toJson());
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // A null callbackId removes the key, so the JSON then has only "data".
            json.put("callbackId", callbackId);
            json.put("data", data);
        } catch (JSONException e) {
            ContentSdkLogger.error("DPBridge", "bad response", e);
        }
        return json.toString();
    }
}
