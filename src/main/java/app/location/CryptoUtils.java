package app.location;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Decrypts the app server's {@code data} payloads: AES with a key derived from the app seed and secret. */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    /** The 128-bit AES key: MD5 of the seed's decimal digits followed by the secret. */
    public static byte[] deriveKey(int seed, String secret) {
        try {
            return MessageDigest.getInstance("MD5").digest((seed + secret).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text of Base64 {@code payload}, or null when it is empty or does not decrypt. */
    public static String decryptPayload(byte[] key, String payload) {
        if (payload == null || payload.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.decode(payload, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
