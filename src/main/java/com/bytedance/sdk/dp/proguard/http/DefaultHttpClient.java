/*
 * Performs a blocking GET through HttpURLConnection, copying the given headers onto the request,
 * and returns the body decoded as UTF-8. The environment argument is not read. Because it blocks,
 * it cannot run on Android's main thread.
 */
package com.bytedance.sdk.dp.proguard.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.ui.TncEnvironment;
import app.ui.TncHttpClient;

/** Plain GET through HttpURLConnection; a status other than 200 throws. */
public class DefaultHttpClient implements TncHttpClient {
    @Override
    public String get(TncEnvironment environment, String url, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Allows 10 seconds to connect and 10 seconds for each read.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            // Only 200 counts as success. Any other code, other 2xx codes included, throws an
            // IOException carrying the code, such as "http 404".
            if (code != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("http " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, and the loop stops on any value that
                // is not positive.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on success and after every exception, so the connection is always released.
            connection.disconnect();
        }
    }
}
