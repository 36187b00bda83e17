/*
 * Exercises the web page activity through its WebView clients. Each test opens the activity with
 * an intent carrying the URL and flags, then feeds page starts, errors and progress to the client
 * objects by hand instead of loading real pages. Back navigation uses the history built from
 * onPageStarted and skips pay pages, and a load error switches to a bundled timeout page. In
 * keyword mode an overlay stays until a reward ad unlocks it, and the JavaScript bridge is called
 * from a background thread to check that its overlay change reaches the UI thread.
 */
package app.client.main.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ui.RewardAd;

import com.androidweather.projects.coldwarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String PAGE = "https://site.example/a";

    /**
     * setClass fixes the target component on whatever intent the test built, so callers only add
     * extras.
     */
    private static WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), WebViewActivity.class)).setup().get();
    }

    private static LockableWebView web(WebViewActivity activity) {
        return activity.findViewById(R.id.web_view);
    }

    /** Tells the page client that these pages were shown, in order. */
    private static void visit(WebViewActivity activity, String... urls) {
        // The URLs are reported in the given order, so the activity's history matches the argument
        // list.
        for (String url : urls) {
            web(activity).getWebViewClient().onPageStarted(web(activity), url, null);
        }
    }

    @Test
    public void loadsItsUrlAndBackSkipsPayPages() {
        WebViewActivity activity = open(new Intent().putExtra("html", PAGE).putExtra("title", "Help"));
        assertEquals(PAGE, web(activity).getUrl());
        visit(activity, PAGE, "https://site.example/b", "https://mclient.alipay.com/pay?x=1", "https://site.example/c");
        activity.onBackPressed();
        // c and the pay page go, and each step back pops two pages: b goes with them
        assertEquals(PAGE, web(activity).getUrl());
        assertFalse(activity.isFinishing());
        // Revisiting the first page leaves no earlier page to return to, so the next back press
        // finishes the activity.
        visit(activity, PAGE);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadErrorShowsTheTimeoutPageAndBackCloses() {
        WebViewActivity activity = open(new Intent().putExtra("html", PAGE));
        visit(activity, PAGE, "https://site.example/b");
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. The failed page is replaced by the bundled
        // timeout asset.
        web(activity).getWebViewClient().onReceivedError(web(activity), -2, "host lookup", "https://site.example/b");
        assertEquals("file:///android_asset/webview/webview_network_time_out.html", web(activity).getUrl());
        // Back from the timeout page closes the activity instead of returning to b.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedKeywordShowsOverlayUntilTheRewardAdUnlocksIt() {
        Intent intent = new Intent().putExtra("html", "https://dream.example/content.php?code=AbC")
                .putExtra("web_zgjm", true).putExtra("web_zgjm_keyword", "fish");
        WebViewActivity noAd = open(intent);
        // Reporting 100 percent progress is what makes the keyword page show its overlay here.
        web(noAd).getWebChromeClient().onProgressChanged(web(noAd), 100);
        View overlay = noAd.findViewById(R.id.web_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        noAd.findViewById(R.id.web_reward_button).performClick(); // no ad: still locked
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // With an ad on offer, the reward button hides the overlay.
        RewardAd.offerAd();
        WebViewActivity withAd = open(intent);
        web(withAd).getWebChromeClient().onProgressChanged(web(withAd), 100);
        overlay = withAd.findViewById(R.id.web_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        withAd.findViewById(R.id.web_reward_button).performClick();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        // once unlocked, the keyword's page opens without the overlay
        WebViewActivity again = open(intent);
        web(again).getWebChromeClient().onProgressChanged(web(again), 100);
        // A fresh activity still opens unlocked, so the unlock outlives the activity that earned
        // it.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.web_overlay).getVisibility());
    }

    @Test
    public void thePagesKeywordCallFromTheBridgeThreadShowsTheOverlayOnTheUiThread() throws Exception {
        WebViewActivity activity = open(new Intent().putExtra("html", "https://dream.example/content.php?code=AbC")
                .putExtra("web_zgjm", true).putExtra("web_zgjm_keyword", "fish"));
        // Robolectric's shadow WebView keeps the registered JavaScript interfaces, so the test
        // fetches the bridge under its name and calls it as the page would.
        WebViewActivity.JsBridge bridge = (WebViewActivity.JsBridge) shadowOf((android.webkit.WebView) web(activity).getView()).getJavascriptInterface("hmJs");
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Any throwable from the off-main-thread call is captured, so a direct view access fails
        // the test after join.
        Thread bridgeThread = new Thread(() -> {
            try {
                bridge.callBackInput("bird");
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        bridgeThread.start();
        bridgeThread.join();
        // Runs the work the bridge posted to the main looper; only after this is the overlay
        // visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failure.get());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_overlay).getVisibility());
    }
}
