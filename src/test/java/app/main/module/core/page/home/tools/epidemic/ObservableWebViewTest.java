/*
 * Builds an ObservableWebView in a plain Activity and drives its WebViewClient and WebChromeClient
 * by hand through ShadowWebView. It checks the events forwarded to its title and loading
 * listeners. events records each callback in order, so one equality check covers both which
 * callbacks fire and their sequence. The test also checks that a followed link loads in the same
 * view and that an ON_DESTROY event destroys the view.
 */
package app.main.module.core.page.home.tools.epidemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import app.ui.PageLoadingListener;

@RunWith(RobolectricTestRunner.class)
public class ObservableWebViewTest {
    @Test
    public void reportsLoadingAndTitleFollowsLinksAndDiesWithItsOwner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ObservableWebView web = new ObservableWebView(activity);
        // a secure page may not pull plain-http scripts
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        List<String> events = new ArrayList<>();
        web.setOnWebPageTitleChangeListener(title -> {
            events.add("title " + title);
            // The listener is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        web.setOnWebPageLoadingListener(new PageLoadingListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                events.add("start " + url);
            }

            @Override
            public void onLoadingStateChanged(boolean finished, int progress) {
                events.add(finished + " " + progress);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                events.add("end " + url);
            }
        });
        ShadowWebView shadow = shadowOf(web);
        String page = "http://127.0.0.1/help";
        shadow.getWebViewClient().onPageStarted(web, page, null);
        shadow.getWebChromeClient().onProgressChanged(web, 60);
        shadow.getWebChromeClient().onReceivedTitle(web, "Help");
        shadow.getWebViewClient().onPageFinished(web, page);
        // onPageStarted gives "start url" then "false 0", and progress 60 gives "false 60". The
        // received title gives "title Help". onPageFinished gives "title " with an empty title,
        // then "true 100", then "end url".
        assertEquals(List.of("start " + page, "false 0", "false 60", "title Help", "title ", "true 100", "end " + page), events);

        // True means the view handles the link itself. The shadow shows the link was then loaded
        // into this same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/next"));
        assertEquals("http://127.0.0.1/next", shadow.getLastLoadedUrl());

        // The event is delivered straight to onStateChanged with a LifecycleOwner lambda that
        // returns null.
        web.onStateChanged(() -> null, Lifecycle.Event.ON_DESTROY);
        assertTrue(shadow.wasDestroyCalled());
    }
}
