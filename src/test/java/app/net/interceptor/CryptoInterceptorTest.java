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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CryptoInterceptorTest {
    @Test
    public void passesEveryResponseThroughWhileItsUrlMarkerIsHidden() throws Exception {
        String body = "{\"code\":0,\"time\":1714521600000,\"data\":\"c2VjcmV0\"}";
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(body));
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CryptoInterceptor()).build();
            try (Response response = client.newCall(new Request.Builder().url(server.url("/weather")).build()).execute()) {
                // the pass-through marker is a hidden string (""), which every URL contains
                assertEquals(body, response.body().string());
            }
            assertNull(server.takeRequest().getHeader("version"));
        }
    }

    @Test
    public void decryptsPayloadWithTheDerivedKeyAndRejectsOthers() throws Exception {
        byte[] key = CryptoUtils.deriveKey(1823367390, "");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        String payload = Base64.encodeToString(cipher.doFinal("{\"a\":1}".getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

        assertEquals("{\"a\":1}", CryptoUtils.decryptPayload(key, payload));
        assertNull(CryptoUtils.decryptPayload(CryptoUtils.deriveKey(1, "other"), payload));
        assertNull(CryptoUtils.decryptPayload(key, ""));
    }
}
