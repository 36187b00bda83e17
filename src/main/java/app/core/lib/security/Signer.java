/*
 * Signs request fields by sorting them by key, joining the key=value pairs with '&', appending the
 * secret right after the last pair, and hashing that text to lower-case hex MD5.
 */
package app.core.lib.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/** Signs request fields: MD5 (hex) of "k1=v1&k2=v2..." in key order followed by the secret. */
public final class Signer {
    private Signer() {
    }

    public static String sign(Map<String, String> fields, String secret) {
        StringBuilder text = new StringBuilder();
        // The TreeMap copy sorts by key, so the caller's map order does not matter: {b=2, a=1}
        // with secret s hashes the text a=1&b=2s.
        for (Map.Entry<String, String> field : new TreeMap<>(fields).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(field.getKey()).append('=').append(field.getValue());
        }
        return md5Hex(text.append(secret).toString());
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps each byte's leading zero, so the 16-byte digest always gives 32
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
