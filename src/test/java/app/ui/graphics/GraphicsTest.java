package app.ui.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivirix.party.tts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;

import app.ui.LogUtils2;
import app.util.LayoutUtils;

@RunWith(RobolectricTestRunner.class)
public class GraphicsTest {

    private static View show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    @Test
    public void trackerLogsTheLiveObjectsItWasGiven() throws InterruptedException {
        LogUtils2.setEnabled(true);
        ObjectTracker.init(object -> new WeakReference<>(object));
        Object first = new Object();
        StringBuilder second = new StringBuilder();
        ObjectTracker.trackObject(first);
        ObjectTracker.trackObject(second);
        Thread.sleep(1500);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.INFO && "LogUtils".equals(log.tag)));
        // one tracker per process
        assertThrows(RuntimeException.class, () -> ObjectTracker.init(object -> null));
    }

    @Test
    public void videoPageHostsNothingWhenTheFeedHasNoVideo() {
        View root = show(new ChildContainerFragment());
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.ssrlfCWnZsURAG)).getChildCount());
        assertEquals(LayoutUtils.getStatusBarHeight(), root.getPaddingTop());
    }

    @Test
    public void statusPageSizesItsSpacerToTheStatusBar() {
        View root = show(new StatusFragment());
        View spacer = root.findViewById(R.id.ssrlfCtGYgfBvz);
        assertEquals(LayoutUtils.getStatusBarHeight(), spacer.getLayoutParams().height);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) spacer.getBackground()).getColor());
        assertTrue(root.findViewById(R.id.ssrlfCkbqzwgTl) instanceof ViewGroup);
    }
}
