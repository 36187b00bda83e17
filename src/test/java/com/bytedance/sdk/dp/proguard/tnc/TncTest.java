package com.bytedance.sdk.dp.proguard.tnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.time.Duration;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import app.ui.TncEnvironment;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The config servers are asked over https: the test serves them from 127.0.0.1 with its own certificate. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TncTest {
    /**
     * Built once in certificate(); both the client defaults and every mock server use it, so each
     * side trusts the other's certificate.
     */
    private static SSLContext tls;
    private static SSLSocketFactory savedFactory;
    private static HostnameVerifier savedVerifier;

    @BeforeClass
    public static void certificate() throws Exception {
        File store = File.createTempFile("tnc", ".p12");
        // Only the unique path is wanted, so keytool creates the keystore itself rather than
        // finding an empty file already there.
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "secret", "-keypass", "secret",
                "-alias", "local", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1")
                .redirectErrorStream(true).start();
        // Draining keytool's merged output keeps it from blocking on a full pipe before waitFor
        // returns.
        keytool.getInputStream().readAllBytes();
        keytool.waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The keystore is also the trust store, so the self-signed certificate is the one trusted
        // root.
        tmf.init(keys);
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // These defaults are global to the JVM, so the originals are saved for restore() to put
        // back.
        savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        savedVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> "127.0.0.1".equals(host));
    }

    @AfterClass
    public static void restore() {
        HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory);
        HttpsURLConnection.setDefaultHostnameVerifier(savedVerifier);
    }

    private static MockWebServer server() throws Exception {
        MockWebServer server = new MockWebServer();
        server.useHttps(tls.getSocketFactory(), false);
        // Port 0 lets the OS choose a free port, which env() reads back through getPort().
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    private static TncEnvironment env(MockWebServer server) {
        return new TncEnvironment() {
            public Context getContext() { return RuntimeEnvironment.getApplication(); }
            // The server is given as host:port with no scheme, and the test expects HTTPS to be
            // used with it.
            public String[] getConfigServers() { return new String[]{"127.0.0.1:" + server.getPort()}; }
            public Address getAddress(Context context) { return null; }
            public boolean isSdk() { return true; }
            public String getAppId() { return "5001"; }
            public int getVersionCode() { return 1; }
            public String getChannel() { return "test"; }
            public String getCustomInfo() { return ""; }
        };
    }

    /**
     * Polls up to 300 times at 10 ms, about 3 s, until the server has seen the given number of
     * requests. The final 50 ms wait and idle let the last response reach any main-looper
     * callbacks.
     */
    private static void settle(int requests, MockWebServer server) throws InterruptedException {
        for (int i = 0; i < 300 && server.getRequestCount() < requests; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startRefreshesTheConfigFromTheServerAndReplacesHostsByIt() throws Exception {
        try (MockWebServer server = server()) {
            server.enqueue(new MockResponse().setBody("{\"message\":\"success\",\"data\":{\"tnc_config\":"
                    + "{\"host_replace_map\":{\"a.example\":\"b.example\"}}}}"));
            // the emulated clock starts near 0, within the 3 minutes that a refresh waits after the last one
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
            MainProcessTncManager manager = new MainProcessTncManager();
            manager.init(env(server));
            // Nothing is replaced until the fetched config has arrived.
            assertNull(manager.replaceHost("a.example"));

            settle(1, server);

            String path = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getPath();
            // Only the path before the query string is compared.
            assertEquals("/get_domains/v4/", path.substring(0, path.indexOf('?')));
            // Waits up to about 5 s (500 × 10 ms) for the fetched map to take effect.
            for (int i = 0; i < 500 && manager.replaceHost("a.example") == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("b.example", manager.replaceHost("a.example"));
            // A host absent from host_replace_map gets null.
            assertNull(manager.replaceHost("c.example"));
        }
    }

    @Test
    public void failedRefreshesAreRetriedThreeTimesThenStop() throws Exception {
        try (MockWebServer server = server()) {
            // Six failures are queued, more than the four requests expected, so the count stops
            // because retries stop and not because the queue ran out.
            for (int i = 0; i < 6; i++) {
                server.enqueue(new MockResponse().setResponseCode(500));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
            new TncConfigRefreshManager(env(server)).refreshConfig(true);
            settle(1, server);
            for (int retry = 2; retry <= 5; retry++) {
                // Each 3-minute step of the emulated clock can make one more retry due; four steps
                // are given though only three retries should follow.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
                settle(retry, server);
            }
            // One first request plus three retries.
            assertEquals(4, server.getRequestCount());
        }
    }
}
