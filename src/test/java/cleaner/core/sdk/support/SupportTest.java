/*
 * Covers three support helpers. NotificationHelper creates a high-importance channel and builds a
 * notification on it that uses a custom layout. EventTracker forwards tag events only to the
 * manager set on CleanRandomConfig. ApiClient builds a Retrofit client against a given base URL,
 * checked here with a loopback MockWebServer.
 */
package cleaner.core.sdk.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cleaner.core.sdk.config.remote.random.manager.CleanRandomConfig;
import cleaner.core.sdk.net.api.service.ApiService;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void channelIsCreatedWithHighImportanceAndTheNotificationUsesTheCleanerLayout() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id passed here must match the one used to build the notification.
        NotificationHelper.createChannel(manager, "clean");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("clean").getImportance());
        Notification notification = NotificationHelper.buildNotification(context, "clean");
        assertEquals("clean", notification.getChannelId());
        assertEquals(com.androidweather.projects.coldwarm.R.layout.layout_notification, notification.contentView.getLayoutId());
    }

    @Test
    public void eventsGoToTheConfiguredLoggerOnly() {
        // With no manager set, the call must return without throwing.
        EventTracker.onTag(context, 1, new HashMap<>());   // no logger: nothing happens
        List<String> logged = new ArrayList<>();
        // The manager receives the context, id, time and params; the test records only the id and
        // params.
        CleanRandomConfig.getInstance().setManager((c, id, time, params) -> logged.add(id + " " + params));
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("k", "v");
            EventTracker.onTag(context, 5, params);
            assertEquals("[5 {k=v}]", logged.toString());
        } finally {
            // Clearing the singleton's manager in finally keeps it from leaking into other tests.
            CleanRandomConfig.getInstance().setManager(null);
        }
    }

    /** ApiService has no calls yet, so the request is made on the client's own call factory, under its base URL. */
    @Test
    public void apiClientCallsTheServerAtTheGivenUrl() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Queuing the response before start is allowed, and it is served to the first request.
            server.enqueue(new MockResponse().setBody("ok"));
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            // The base URL ends in a slash; resolving "status" against "/clean/" gives
            // "/clean/status", while without the slash "clean" would be replaced.
            ApiClient client = new ApiClient(context, server.url("/clean/").toString());
            assertTrue(client.service instanceof ApiService);
            Request request = new Request.Builder().url(client.retrofit.baseUrl().resolve("status")).build();
            // try-with-resources closes the response and its body.
            try (Response response = client.retrofit.callFactory().newCall(request).execute()) {
                assertEquals("ok", response.body().string());
            }
            assertEquals("/clean/status", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        }
    }
}
