/*
 * Builds ad card roots, the splash layout, a spacer and scene list items through their factories
 * under Robolectric, then checks ids, tags, layout params and values. assertAdRoot holds the
 * checks shared by the three ad roots. dp converts with the test application's own display
 * metrics, so margins and tags are compared in pixels.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidweather.projects.coldwarm.R;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apc.scenes.items.model.AppItem;

@RunWith(RobolectricTestRunner.class)
public class CodeBuiltViewsTest {
    /**
     * The Robolectric application context, used by every factory call and by dp.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The cast truncates, so expected values such as dp(16) come from the same density as the
     * factory output: at density 1.0 that is 16 pixels.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * The tags are compared as boxed Integers, so a tag stored as another number type would fail.
     * The root must hold exactly one child that fills the width and wraps the height.
     */
    private void assertAdRoot(View root, Class<?> type, int id, int heightTag) {
        assertTrue(type.isInstance(root));
        assertEquals(id, root.getId());
        assertEquals(-1, root.getTag(R.id.apciieadnc));
        assertEquals(heightTag, root.getTag(R.id.apciieadnb));
        ViewGroup group = (ViewGroup) root;
        assertEquals(1, group.getChildCount());
        ViewGroup.LayoutParams params = group.getChildAt(0).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
    }

    @Test
    public void nativeAdCardsAreBuiltWithTheirRootIdsTagsAndBody() {
        // The three roots differ only in type, id and height tag: the first gets -1, the other two
        // get -2.
        assertAdRoot(new NativeAdViewFactory().createView(context), TTNativeAdView.class, R.id.apciieadlc, -1);
        assertAdRoot(new NativeAdContainerFactory().createView(context), NativeAdContainer.class, R.id.apciieadkl, -2);
        assertAdRoot(new NativeAdViewFactory3().createView(context), TTNativeAdView.class, R.id.apciieadkk, -2);
    }

    @Test
    public void splashAndSpacerAreBuiltInCode() {
        // If the splash root is not a RelativeLayout, this cast fails the test.
        RelativeLayout splash = (RelativeLayout) new SplashViewFactory().createView(context);
        FrameLayout container = splash.findViewById(R.id.splash_container);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        ImageView icon = splash.findViewById(R.id.splash_icon);
        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        // The icon margins are checked in pixels, as 16dp on the left and 40dp on the top.
        assertEquals(dp(16), iconParams.leftMargin);
        assertEquals(dp(40), iconParams.topMargin);

        View spacer = new SpacerViewFactory().createView(context);
        assertTrue(spacer instanceof FrameLayout);
        // The spacer keeps its size in tags rather than layout params: the height is 1dp in pixels
        // and the width is the WRAP_CONTENT constant.
        assertEquals(dp(1), spacer.getTag(R.id.tag_view_height));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, spacer.getTag(R.id.tag_view_width));
    }

    /**
     * The range is inclusive at both ends, and the failure message shows the figure and its
     * bounds, for example "60 in 25..54".
     */
    private static void assertScene(AppItem item, int type, int icon, int min, int max) {
        assertEquals(type, item.type);
        assertEquals(icon, item.icon);
        assertTrue(item.value + " in " + min + ".." + max, item.value >= min && item.value <= max);
    }

    @Test
    public void eachSceneTypeGetsItsIconAndFigure() {
        // Each scene type has a fixed icon and a figure range. Type 3 has the range 6..6, which
        // pins its figure to exactly 6.
        assertScene(SceneFactory.createScene(0, null), 0, R.drawable.h_scene_wifi, 25, 54);
        assertScene(SceneFactory.createScene(1, null), 1, R.drawable.h_scene_clean, 500, 8191);
        assertScene(SceneFactory.createScene(2, null), 2, R.drawable.h_scene_quick, 111, 990);
        assertScene(SceneFactory.createScene(3, null), 3, R.drawable.h_scene_network, 6, 6);
        // The app's own package is installed in the test environment, and the item keeps that
        // package name.
        AppItem installed = SceneFactory.createScene(4, context.getPackageName());
        assertScene(installed, 4, R.drawable.h_scene_instal, 20, 47);
        assertEquals(context.getPackageName(), installed.packageName);
        // an unknown package still gives a card
        assertScene(SceneFactory.createScene(5, "no.such.app"), 5, R.drawable.h_scene_uninstal, 20, 47);
        // A type with no case, here 9, gives null instead of an item.
        assertNull(SceneFactory.createScene(9, null));
    }
}
