/*
 * Exercises HttpPostClient against a local MockWebServer bound to loopback. The first test covers
 * one full round trip. Entries of the params map travel as request headers and the byte array
 * travels as the POST body. The answer's body and its gsid header land in the returned
 * HttpResponse, and its requestId is sent as the csid header. The second test checks encodeParams
 * on its own, then queues four canned responses that one client consumes in order: a gzip body, a
 * one-byte body, an empty body and a 500 status.
 */
package com.brivono;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import common.HttpResponse;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class HttpPostClientTest {
    @Test
    public void postsBodyWithParamsAsHeadersAndReturnsTheAnswer() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("located").addHeader("gsid", "g1"));
            // Port 0 lets the system pick a free port, and server.url then carries that port, so
            // URLs are built only after start.
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            Map<String, String> params = new LinkedHashMap<>();
            params.put("et", "111");
            HttpPostClient client = new HttpPostClient(5000, 5000, null, false);
            HttpResponse response = client.post(server.url("/loc").toString(), null, false, null, params, "packet".getBytes(StandardCharsets.UTF_8), 1);

            assertEquals("located", new String(response.data, StandardCharsets.UTF_8));
            assertEquals("g1", response.gsid);
            RecordedRequest request = server.takeRequest();
            assertEquals("POST", request.getMethod());
            assertEquals("111", request.getHeader("et"));
            // The client makes up its own request id, so the test only checks that the id it
            // reports matches the header the server received.
            assertEquals(response.requestId, request.getHeader("csid"));
            assertEquals("packet", request.getBody().readUtf8());
        }
    }

    @Test
    public void encodingGzipShortBodiesAndErrors() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1");
        params.put("b", null);
        params.put("c", "x y");
        // Worked example: the null value for b becomes an empty value after the equals sign, and
        // the space in x y is form-encoded as a plus sign. LinkedHashMap keeps insertion order, so
        // the expected string is stable.
        assertEquals("a=1&b=&c=x+y", HttpPostClient.encodeParams(params));
        assertNull(HttpPostClient.encodeParams(null));

        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write("unzipped".getBytes(StandardCharsets.UTF_8));
        }
        try (MockWebServer server = new MockWebServer()) {
            // No Content-Encoding header is set, so the client has to recognise the gzip data from
            // the bytes themselves to return the plain text.
            server.enqueue(new MockResponse().setBody(new Buffer().write(zipped.toByteArray())));
            server.enqueue(new MockResponse().setBody("1"));
            server.enqueue(new MockResponse().setBody(""));
            server.enqueue(new MockResponse().setResponseCode(500));
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            String url = server.url("/loc").toString();
            HttpPostClient client = new HttpPostClient(5000, 5000, null, false);
            assertEquals("unzipped", new String(client.post(url, null, false, null, null, null, 1).data, StandardCharsets.UTF_8));
            // short bodies come back as sent (they were padded with zero bytes to two)
            assertArrayEquals("1".getBytes(StandardCharsets.UTF_8), client.post(url, null, false, null, null, null, 1).data);
            // An empty body gives a zero-length array, not null.
            assertEquals(0, client.post(url, null, false, null, null, null, 1).data.length);
            try {
                // A 500 status comes back as an HttpException carrying that code, not as a
                // response.
                client.post(url, null, false, null, null, null, 1);
                fail();
            } catch (HttpException e) {
                assertEquals(500, e.getErrorCode());
            }
        }
    }
}
