/*
 * Checks that WebViewConfigurer, created for the application context with zoom turned off, writes
 * its settings into a real WebView: JavaScript and DOM storage on, zoom off, and its own token
 * appended to the user agent.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewConfigurerTest {

    @Test
    public void settingsAreAppliedToTheWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebViewConfigurer.create(RuntimeEnvironment.getApplication()).setZoomEnabled(false).apply(webView);
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertFalse(settings.supportZoom());
        // endsWith keeps the check independent of the platform's default user-agent text that
        // comes before the suffix.
        assertTrue(settings.getUserAgentString().endsWith(" dpsdk/2.7.1.0"));
    }
}
