/*
 * Checks that the 15-day trend view draws one text bubble over the first day with a nonzero
 * weather code, that a tap moves the bubble to the tapped day, and that an empty list draws no
 * bubble. The helper draws the laid-out view onto a bitmap-backed canvas and reads the first text
 * that Robolectric's shadow canvas recorded.
 */
package app.weather.core.ui.widget.trend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.List;

import app.ui.ForecastDay;

@RunWith(RobolectricTestRunner.class)
public class Days15TrendViewTest {
    /**
     * Returns null when no text was drawn, so the empty case can be asserted without an index
     * error; only the first text event is read, so the bubble has to be the first text the view
     * draws.
     */
    private static String bubble(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        return shadow.getTextHistoryCount() == 0 ? null : shadow.getDrawnTextEvent(0).text;
    }

    @Test
    public void firstRainOrSnowDayGetsTheBubbleAndATapMovesIt() {
        List<ForecastDay> days = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            // Only day 2 gets code 1 and only day 9 gets code 2; every other day gets 0. The low
            // value is the index as text and the high value is the index plus ten, so day 2's low
            // reads "2".
            days.add(new ForecastDay(0L, i == 2 ? 1 : i == 9 ? 2 : 0, String.valueOf(i), String.valueOf(i + 10)));
        }
        Days15TrendView view = new Days15TrendView(RuntimeEnvironment.getApplication());
        view.setupData(days);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 60);
        // each day has a 20 px slot; the date pattern is a hidden string, so the text is " low"
        assertEquals(" 2", bubble(view));
        // With 300 px spread over 15 days, x = 190 falls in slot 190 / 20 = 9.
        view.selectAt(190, 30);                     // day 9: snow
        assertEquals(" 9", bubble(view));
        // x = 1000 maps to slot 50, which is past index 14, so the selection stays on day 9.
        view.selectAt(1000, 30);                    // past the last day: nothing changes
        assertEquals(" 9", bubble(view));

        view.setupData(new ArrayList<>());          // no rain or snow: no bubble
        assertEquals(null, bubble(view));
    }
}
