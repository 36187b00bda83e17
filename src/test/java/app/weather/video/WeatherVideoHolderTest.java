/*
 * Checks that WeatherVideoHolder ties a player inside a list item to the item's visibility. A
 * playing video pauses when the item leaves the window and resumes when it returns; a video that
 * never played or has completed is left alone; fullscreen mode carries the title. Scrolling is
 * mimicked by adding or removing the VisibilityNotifier from a FrameLayout and then idling the
 * main looper so that visibility callbacks run.
 */
package app.weather.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.host.VideoPlayer;
import app.epidemic.linkage.WeatherVideoInfo;
import app.weather.main.module.core.config.VisibilityNotifier;

@RunWith(RobolectricTestRunner.class)
public class WeatherVideoHolderTest {
    /**
     * Each test gets a fresh activity, list, item and player.
     */
    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    private final FrameLayout list = new FrameLayout(activity);
    private final VisibilityNotifier item = new VisibilityNotifier(activity);
    private final VideoPlayer player = new VideoPlayer(activity);

    private void scroll(boolean intoView) {
        if (intoView) {
            list.addView(item);
        } else {
            list.removeView(item);
        }
        // Idling delivers posted visibility changes before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the hierarchy first and attaches the item, then creates the holder, so the item is
     * already in view when the holder starts listening.
     */
    private void hold() {
        WeatherVideoInfo info = new WeatherVideoInfo();
        // The URL points at loopback, so no outside host is contacted.
        info.url = "http://127.0.0.1/weather.mp4";
        info.icon = "";
        info.title = "Rain tonight";
        item.addView(player);
        activity.setContentView(list);
        scroll(true);
        new WeatherVideoHolder(activity, activity, item, player, info);
    }

    @Test
    public void playingVideoPausesWhenScrolledAwayAndResumesWhenBack() {
        hold();
        // Playback starts before the first scroll-away, so the pause asserted below comes from the
        // holder.
        player.startPlayLogic();
        scroll(false);
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.getCurrentState());
        scroll(true);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void finishedOrIdleVideoStaysAndFullscreenShowsTheTitle() {
        hold();
        scroll(false);
        // A video still in the normal state is not started by coming back into view.
        scroll(true);                                   // never played: nothing to resume
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, player.getCurrentState());
        player.startPlayLogic();
        scroll(false);
        player.onAutoCompletion();                      // ended while away: not started again
        scroll(true);
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, player.getCurrentState());

        // Fullscreen adds a view tagged FULL_WINDOW_TAG to the content root; getCurrentPlayer then
        // returns the fullscreen player, whose title comes from info.title.
        player.getFullscreenButton().performClick();
        assertNotNull(((ViewGroup) activity.findViewById(android.R.id.content)).findViewWithTag(GSYVideoManager.FULL_WINDOW_TAG));
        assertEquals("Rain tonight", player.getCurrentPlayer().getTitleTextView().getText().toString());
    }
}
