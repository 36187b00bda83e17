/*
 * Checks CacheClient's shared instance. Its handler runs on the main looper, and its OkHttp client
 * has a 15 second connect timeout. A response marked Cache-Control max-age=60 is fetched twice but
 * reaches the server only once, because the second answer comes from the client's cache.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CacheClientTest {
    @Test
    public void sharedClientAnswersARepeatFromItsDiskCache() throws Exception {
        CacheClient client = CacheClient.getInstance();
        assertSame(Looper.getMainLooper(), client.getMainHandler().getLooper());
        assertEquals(15_000, client.getHttpClient().connectTimeoutMillis());
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("news").addHeader("Cache-Control", "max-age=60"));
            // Port 0 lets the system choose a free port on the loopback address, and server.url
            // builds the request address from it.
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            Request request = new Request.Builder().url(server.url("/feed")).build();
            for (int i = 0; i < 2; i++) {
                // Reading the body to its end and closing the response lets OkHttp complete the
                // cache entry before the repeat request.
                try (Response response = client.getHttpClient().newCall(request).execute()) {
                    assertEquals("news", response.body().string());
                }
            }
            assertEquals(1, server.getRequestCount());
        }
    }
}
