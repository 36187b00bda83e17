/*
 * Robolectric tests for several small pieces, each run against an AppCompatActivity that the field
 * initializers build and bring to the resumed state. JUnit makes a new instance for each test, so
 * every test gets its own activity and controller. The float-ad test checks that an error comes
 * back when no ad SDK is installed. It also checks that load and close events are relayed once
 * TestAdSdk is installed. The other tests cover a binding fragment and its layout binding, the
 * home-key receiver across the activity lifecycle, the two preference stores with Gson parsing of
 * config lists, and the multi-type adapter's holder creation.
 */
package apc.umraliliapciis.qfky.nmdgyy.ctrjxq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import apc.umraliliapciis.qfky.storage.NumberPrefs;
import apc.umraliliapciis.qfky.storage.TextPrefs;
import app.cleaner.core.config.model.ConfigData;
import app.cleaner.core.list.BaseItemHolder;
import app.cleaner.core.list.ItemHolder;
import app.cleaner.core.list.MultiTypeAdapter;
import app.ui.TestAdSdk;
import com.androidweather.projects.coldwarm.R;

@RunWith(RobolectricTestRunner.class)
public class CleanerPartsTest {
    /**
     * setup() takes the activity through create, start, resume and visible, so each test begins
     * from a resumed activity; later pause, resume and destroy calls continue from that state.
     */
    private final ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
    private final AppCompatActivity activity = controller.get();

    @Test
    public void floatAdShowsOnlyAnAdTheSdkHands() {
        // Each callback appends one tag, so the order of events can be compared as a single string
        // such as "[loaded, closed]".
        List<String> events = new ArrayList<>();
        BaseAd.AdEventListener listener = new BaseAd.AdEventListener() {
            public void onLoaded(View adView) { events.add("loaded"); }
            public void onError(int code, String message) { events.add("error"); }
            public void onShow() { events.add("show"); }
            public void onClosed() { events.add("closed"); }
        };
        FloatAd ad = new FloatAd("float", 300, 200);
        ad.showAd(activity, listener);                    // the stand-in: no ad
        // The result is not checked at once; the test waits until the first event has arrived.
        TestAdSdk.await(() -> !events.isEmpty());
        assertEquals("[error]", events.toString());

        // With the SDK installed, the captured full-screen callback is driven by hand: a load and
        // then a close must reach the listener as exactly those two events, in that order.
        TestAdSdk sdk = TestAdSdk.install();
        try {
            events.clear();
            ad.showAd(activity, listener);
            TestAdSdk.await(() -> sdk.fullScreen != null);
            sdk.fullScreen.onLoaded(new View(activity));
            sdk.fullScreen.onClosed();
            TestAdSdk.await(() -> events.size() == 2);
            assertEquals("[loaded, closed]", events.toString());
        } finally {
            TestAdSdk.uninstall();
        }
        // A one-element array lets the lambda record that AdTaskRunner.run invoked it, since a
        // captured local must be effectively final.
        boolean[] ran = new boolean[1];
        new AdTaskRunner(() -> ran[0] = true).run();
        assertTrue(ran[0]);
    }

    /**
     * Only fixes the type argument, so everything checked comes from BindingFragment with
     * LayoutBinding.
     */
    public static class OverlayFragment extends BindingFragment<LayoutBinding> {
    }

    @Test
    public void bindingFragmentShowsItsBindingsRootAndLayoutBindingFindsItsViews() {
        OverlayFragment fragment = new OverlayFragment();
        // commitNow runs the transaction synchronously, so the fragment's view and binding exist
        // when the asserts below read them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertSame(fragment.binding.getRoot(), fragment.getView());
        assertNotNull(fragment.binding.contentLayout);
        assertNotNull(fragment.binding.overlay);
        // Binding a bare FrameLayout must throw a NullPointerException whose message ends in
        // "contentId"; reaching the next line instead fails the test.
        try {
            LayoutBinding.bind(new FrameLayout(activity));
            throw new AssertionError("bound a view without the content frame");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().endsWith("contentId"));
        }
    }

    @Test
    public void homeKeyBroadcastReachesTheListenerUntilTheActivityIsDestroyed() {
        // keys[0] counts onKeyEvent calls and keys[1] counts onHomePressed calls; the single
        // broadcast must raise each to 1.
        int[] keys = new int[2];
        HomeKeyReceiver.registerHomeKeyReceiver(activity, new HomeKeyReceiver.HomeKeyListener() {
            @Override
            public void onKeyEvent() {
                keys[0]++;
            }

            @Override
            public void onHomePressed() {
                keys[1]++;
            }
        });
        activity.sendBroadcast(new Intent("").putExtra("", ""));
        // Idling the main looper delivers the queued broadcast before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, keys[0]);
        assertEquals(1, keys[1]);
        assertTrue(HomeKeyReceiver.isActivityResumed(activity));
        controller.pause().resume();
        assertFalse(HomeKeyReceiver.isActivityResumed(activity));
        // The count is read right before destruction, so the later assert shows that destroying
        // the activity unregisters exactly one receiver.
        int receivers = shadowOf(activity.getApplication()).getRegisteredReceivers().size();
        controller.pause().stop().destroy();
        assertEquals(Lifecycle.State.DESTROYED, activity.getLifecycle().getCurrentState());
        assertEquals(receivers - 1, shadowOf(activity.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void prefsKeepWhatIsPutAndConfigParsesItsLists() {
        NumberPrefs numbers = new NumberPrefs(activity);
        numbers.putIntForKey("a", 5);
        assertEquals(5, numbers.getIntForKey("a"));
        // A key that was never written reads back as 0.
        assertEquals(0, numbers.getIntForKey("b"));
        TextPrefs texts = new TextPrefs(activity);
        texts.putTextValue("x");
        assertEquals("x", texts.getTextValue());

        // The JSON holds two empty ad_card objects and a two-entry ad_order and has no pc_tools
        // field, so getPcTools must return null.
        ConfigData config = new Gson().fromJson("{\"ad_card\":[{},{}],\"ad_order\":[\"a\",\"b\"]}", ConfigData.class);
        assertEquals(2, config.getAdCard().size());
        assertEquals("b", config.getAdOrder().get(1));
        assertNull(config.getPcTools());
    }

    /**
     * Has only the View constructor; the adapter test expects MultiTypeAdapter to create this
     * class from its second type argument.
     */
    public static class RowHolder extends BaseItemHolder<String> {
        public RowHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Records every item passed to onBind, so the test can confirm that binding position 0 passes
     * "one".
     */
    public static class Rows extends MultiTypeAdapter<String, RowHolder> {
        final List<String> bound = new ArrayList<>();

        public Rows() {
            super(R.layout.item_junk);
        }

        @Override
        public void onBind(ItemHolder<String> holder, String data) {
            bound.add(data);
        }
    }

    /**
     * Uses the raw ItemHolder as its holder type, so onCreateViewHolder is expected to return a
     * plain ItemHolder and not a subclass.
     */
    public static class PlainRows extends MultiTypeAdapter<String, ItemHolder> {
        public PlainRows() {
            super(R.layout.item_junk);
        }

        @Override
        public void onBind(ItemHolder<String> holder, String data) {
        }
    }

    @Test
    public void adapterCreatesHoldersOfItsTypeArgument() {
        FrameLayout parent = new FrameLayout(activity);
        Rows rows = new Rows();
        ItemHolder<String> holder = rows.onCreateViewHolder(parent, 0);
        assertTrue(holder instanceof RowHolder);
        // The content view is inflated from R.layout.item_junk, which must contain R.id.name_text.
        assertNotNull(((RowHolder) holder).getContentView().findViewById(R.id.name_text));
        rows.setItems(java.util.Collections.singletonList("one"));
        rows.onBindViewHolder(holder, 0);
        assertEquals("[one]", rows.bound.toString());
        assertEquals(ItemHolder.class, new PlainRows().onCreateViewHolder(parent, 0).getClass());
    }
}
