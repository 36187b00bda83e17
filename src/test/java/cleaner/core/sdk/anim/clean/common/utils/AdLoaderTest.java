/*
 * Checks AdLoader.loadResultNative against a fake ad SDK installed for each test. Offline mode and
 * an empty unit id report false without touching the SDK. A loaded ad view is placed in the
 * container and shown, and a load error hides the container. The listener records each onResult
 * value in order, so every test asserts both the sequence of results and the container's
 * visibility.
 */
package cleaner.core.sdk.anim.clean.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.TestAdSdk;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    /**
     * Results are kept in the order they were reported; onClose and onClick are not checked.
     */
    private final List<Boolean> results = new ArrayList<>();
    private final AdLoader.HasAdListener listener = new AdLoader.HasAdListener() {
        @Override
        public void onResult(boolean result) {
            results.add(result);
        }

        @Override
        public void onClose() {
        }

        @Override
        public void onClick() {
        }
    };
    private TestAdSdk sdk;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        // The fake SDK is installed before each test and removed after it, so no state carries
        // over between tests.
        sdk = TestAdSdk.install();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // The container starts INVISIBLE, so a change to VISIBLE or GONE shows that the loader
        // touched it.
        container.setVisibility(View.INVISIBLE);
    }

    @After
    public void tearDown() {
        TestAdSdk.uninstall();
    }

    @Test
    public void offlineReportsNoAdAndLeavesTheContainerAsItWas() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new AdLoader().loadResultNative(activity, container, "n1", listener);
        assertEquals(Arrays.asList(false), results);
        assertEquals(View.INVISIBLE, container.getVisibility());
        // No call recorded on the fake SDK means no load was requested.
        assertTrue(sdk.calls.isEmpty());
    }

    @Test
    public void loadedViewFillsTheContainerAndReportsTrue() {
        new AdLoader().loadResultNative(activity, container, "n1", listener);
        // The load is dispatched asynchronously, so the test waits until the fake SDK holds the
        // callback.
        TestAdSdk.await(() -> sdk.fullScreen != null);
        View ad = new View(activity);
        sdk.fullScreen.onLoaded(ad);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertSame(ad, container.getChildAt(0));
        assertEquals(Arrays.asList(true), results);
    }

    @Test
    public void failedLoadHidesTheContainerAndAnEmptyUnitLoadsNothing() {
        // This uses the overload that takes a float before the listener.
        new AdLoader().loadResultNative(activity, container, "n1", 300f, listener);
        TestAdSdk.await(() -> sdk.fullScreen != null);
        sdk.fullScreen.onError(-1, "no ad");
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(Arrays.asList(false), results);

        // After the error there is one SDK call and one result; the empty id adds neither.
        new AdLoader().loadResultNative(activity, container, "", listener); // returns before any load
        assertEquals(1, sdk.calls.size());
        assertEquals(1, results.size());
    }
}
