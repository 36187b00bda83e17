/*
 * Builds a JSON request body. Empty params give the default body; otherwise params and timestamp
 * are signed, encrypted and wrapped in a one-entry JSON object.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import app.core.lib.security.Signer;

import com.google.gson.Gson;

import java.util.HashMap;

public class RequestBodyBuilder extends KeyedBodyBuilder {

    private String buildSignedPayload(Context context, String params, long timestamp) {
        KeyValueStore keyValue = ConfigManager.getInstance().getStore();
        String appSecret = keyValue.getString(KeyDecoder.decode(""));
        long nonce = keyValue.getLong(KeyDecoder.decode(""));
        HashMap<String, String> signFields = new HashMap<>();
        signFields.put(KeyDecoder.decode(""), String.valueOf(timestamp));
        signFields.put(KeyDecoder.decode(""), params);
        // The signature is computed while the map holds only timestamp and params, so it covers
        // those two entries; it is added afterwards, before serializing.
        signFields.put(KeyDecoder.decode(""), Signer.sign(signFields, appSecret));
        // The encryption key is derived from the context together with the stored long and secret
        // read above.
        return Encryptor.encrypt(deriveKey(context, nonce, appSecret), new Gson().toJson(signFields));
    }

    public String buildDefaultBody() {
        return new Gson().toJson(new DefaultRequestBody());
    }

    public String buildBody(Context context, String params, long timestamp) {
        // TextUtils.isEmpty treats null and "" alike, so both take the default path.
        if (TextUtils.isEmpty(params)) {
            return buildDefaultBody();
        } else {
            HashMap<String, String> payload = new HashMap<>();
            payload.put(KeyDecoder.decode(""), buildSignedPayload(context, params, timestamp));
            return new Gson().toJson(payload);
        }
    }
}
