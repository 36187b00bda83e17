/*
 * Round-trips a small JSON payload through CryptoUtils. The test encrypts it with
 * AES/ECB/PKCS5Padding under a key from deriveKey and encodes it as Base64 with no line wraps.
 * decryptPayload is then expected to recover the text under the same key, and to return null for a
 * key derived from other inputs or for empty input.
 */
package app.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.location.CryptoUtils;

@RunWith(RobolectricTestRunner.class)
public class CryptoInterceptorTest {
    @Test
    public void decryptsPayloadWithTheDerivedKeyAndRejectsOthers() throws Exception {
        byte[] key = CryptoUtils.deriveKey(1823367390, "");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        String payload = Base64.encodeToString(cipher.doFinal("{\"a\":1}".getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

        assertEquals("{\"a\":1}", CryptoUtils.decryptPayload(key, payload));
        // Failure must come back as null rather than an exception, otherwise these assertions
        // would error out instead of passing.
        assertNull(CryptoUtils.decryptPayload(CryptoUtils.deriveKey(1, "other"), payload));
        assertNull(CryptoUtils.decryptPayload(key, ""));
    }
}
