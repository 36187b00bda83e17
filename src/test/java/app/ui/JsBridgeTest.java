/*
 * Feeds JSON messages carrying a name and a callbackId into JsBridge and checks the JavaScript the
 * bridge sends back through evaluateJavascript, which ShadowWebView records. Replies go through
 * the main looper, so each check first idles it. The tests cover direct invokes, subscriptions
 * answered later by dispatch, account info given only to a page on the configured content server,
 * and silence for bad input or a destroyed bridge.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    /**
     * Every reply starts with this call prefix, followed by the JSON payload.
     */
    private static final String TO_JS = "javascript:DpSdk2JSBridge._handleMessageFromApp(";

    @Test
    public void invokeAndEventsReachThePageThroughEvaluateJavascript() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        ShadowWebView shadow = shadowOf(webView);
        List<String> heard = new ArrayList<>();
        // The listener records each name with its kind, so both the order and the count of
        // callbacks can be checked.
        JsBridge bridge = JsBridge.create(webView).setListener(new BridgeListener() {
            public void onInvoke(String name, BridgeMessage message) {
                heard.add("invoke " + name);
            }

            public void onSubscribe(String name, BridgeMessage message) {
                heard.add("on " + name);
            }
        });

        // getVersion is answered at once, with the same callbackId and the version string the test
        // expects.
        bridge.invoke("{\"name\":\"getVersion\",\"callbackId\":\"1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        String sent = shadow.getLastEvaluatedJavascript();
        assertTrue(sent, sent.startsWith(TO_JS) && sent.contains("\"callbackId\":\"1\"") && sent.contains("2.7.1.0"));

        // on() registers callbackId 7 under "refresh", and the later dispatch sends its payload to
        // that id.
        bridge.on("{\"name\":\"refresh\",\"callbackId\":\"7\"}");
        bridge.dispatch("refresh", BridgeResponse.create().put("page", 2));
        shadowOf(Looper.getMainLooper()).idle();
        sent = shadow.getLastEvaluatedJavascript();
        assertTrue(sent, sent.contains("\"callbackId\":\"7\"") && sent.contains("\"page\":2"));
        // Exactly one invoke and one subscribe reached the listener, in call order.
        assertEquals(List.of("invoke getVersion", "on refresh"), heard);
    }

    @Test
    public void onlyAPageOfTheContentServerIsAnsweredWithTheAccountToken() {
        // The content server base comes from this system property, and the finally block clears it
        // so other tests do not see it.
        System.setProperty("dp.server", "http://127.0.0.1:8080");
        try {
            WebView webView = new WebView(RuntimeEnvironment.getApplication());
            JsBridge bridge = JsBridge.create(webView);
            webView.loadUrl("http://other.example/page");
            bridge.invoke("{\"name\":\"getAccountInfo\",\"callbackId\":\"1\"}");
            shadowOf(Looper.getMainLooper()).idle();
            // A page on another host gets no reply at all.
            assertNull(shadowOf(webView).getLastEvaluatedJavascript());

            // Once the page is under the configured server, the same request is answered with
            // callbackId 2.
            webView.loadUrl("http://127.0.0.1:8080/news/1");
            bridge.invoke("{\"name\":\"getAccountInfo\",\"callbackId\":\"2\"}");
            shadowOf(Looper.getMainLooper()).idle();
            String sent = shadowOf(webView).getLastEvaluatedJavascript();
            assertTrue(sent, sent.startsWith(TO_JS) && sent.contains("\"callbackId\":\"2\""));
        } finally {
            System.clearProperty("dp.server");
        }
    }

    @Test
    public void badMessagesAndAClosedBridgeSendNothing() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        JsBridge bridge = JsBridge.create(webView);
        // Text that is not JSON and JSON without a name are both dropped. A dispatch to a name
        // with no subscriber also sends nothing.
        bridge.invoke("not json");
        bridge.invoke("{\"callbackId\":\"1\"}");
        bridge.dispatch("nobody", BridgeResponse.create());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());

        // After destroy, both a direct post and an invoke are ignored.
        bridge.destroy();
        bridge.postToJs("{}");
        bridge.invoke("{\"name\":\"getVersion\",\"callbackId\":\"1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
    }
}
