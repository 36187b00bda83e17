/*
 * Inflates the rain banner card into a real Activity's FrameLayout and finds its picture view. It
 * then checks that release() stores a timestamp in PrefsStore no earlier than the moment just
 * before the call.
 */
package app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;
import app.epidemic.linkage.WeatherResponse;

@RunWith(RobolectricTestRunner.class)
public class ForecastBannerAdTest {
    @Test
    public void rainBannerShowsItsPictureAndMarksTheDayItWasShown() {
        // A fully set-up Activity supplies a themed context for the inflater.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ForecastBannerAd card = new ForecastBannerAd(new WeatherResponse());
        FrameLayout parent = new FrameLayout(activity);
        ImageView picture = card.createView(LayoutInflater.from(activity), parent).findViewById(com.brivirix.party.tts.R.id.ssrlfCUgsTLifm);
        assertNotNull(picture);

        // The time is read before release(), so a stored value at or above it shows the write
        // happened during release().
        long before = System.currentTimeMillis();
        card.release();
        // the day's mark (its key is a hidden string): the banner waits until tomorrow
        assertTrue(PrefsStore.getLong("", 0L) >= before);
    }
}
