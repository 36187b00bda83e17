/*
 * Renders the package's custom views and drawables into bitmaps under Robolectric's native
 * graphics mode, then checks their pixels and state. It covers tab-strip selection by index, by
 * tap and through the binding listener, a text bar's visibility and backgrounds, a rounded pill
 * drawable, a scaled-bitmap cache, and a temperature curve drawn with the preset paints.
 */
package apc.obxapc.yth.xexdc.kvul.vkl.gradient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.androidweather.projects.coldwarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import apc.obxapc.yth.xexdc.gwmurz.RoundRectDrawable;
import app.ui.Clock;
import app.ui.graphics.PaintWrapper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradientViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gives the view an exact w×h measure and a layout at the origin, then draws it into a fresh
     * ARGB_8888 bitmap so tests can read its pixels.
     */
    private static Bitmap draw(View view, int w, int h) {
        view.setLayoutParams(new ViewGroup.LayoutParams(w, h));
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void tabStripSelectsByIndexAndTapAndTellsTheBinding() {
        long day = 86_400_000L;
        long now = Clock.now();
        List<TabChartRenderer.Tab> tabs = List.of(new TabChartRenderer.Tab(now - day, R.drawable.bar_pattern, 10),
                new TabChartRenderer.Tab(now, R.drawable.bar_pattern, 20),
                new TabChartRenderer.Tab(now + day, R.drawable.bar_pattern, 15));
        TabChartRenderer strip = new TabChartRenderer(context);
        List<TabChartRenderer.Tab> picked = new ArrayList<>();
        int[] changes = {0};
        strip.setOnTabSelectedListener(picked::add);
        TabChartRenderer.setBindSelectedIndexListener(strip, () -> changes[0]++);
        TabChartRenderer.setTabData(strip, tabs);
        draw(strip, 120, 100);
        // Setting the binding index selects tab 2: the tab listener receives that tab and the
        // change listener fires once.
        TabChartRenderer.setBindSelectedIndex(strip, 2);
        assertEquals(List.of(tabs.get(2)), picked);
        assertEquals(2, TabChartRenderer.getSelectedIndexBinding(strip));
        // Tapping at tab 0's horizontal centre, half way down, selects it and fires the change
        // listener a second time, hence a count of 2.
        strip.onTap(TabChartRenderer.Tab.getBounds(tabs.get(0)).centerX(), 50);
        assertEquals(0, TabChartRenderer.getSelectedIndexBinding(strip));
        assertEquals(2, changes[0]);
        TabChartRenderer.Tab only = new TabChartRenderer.Tab(now, R.drawable.bar_pattern, 20);
        strip.setData(List.of(only));
        // A one-tab strip still yields a real temperature y, not NaN.
        assertFalse(Float.isNaN(TabChartRenderer.Tab.getTemperatureY(only)));
    }

    @Test
    public void textBarHidesWhenEmptyAndTakesAGradientOrSolidBackground() {
        TextBackdropView bar = new TextBackdropView(context);
        // Empty text hides the bar entirely (GONE), and any text shows it again.
        bar.setText("");
        assertEquals(View.GONE, bar.getVisibility());
        bar.setText("a");
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.setGradientColors(Color.RED, Color.BLUE);
        assertTrue(bar.getBackground() instanceof GradientBarDrawable);
        // A plain colour replaces the gradient drawable with a solid one, whose pixel near the top
        // middle reads back exactly green.
        bar.setBackgroundColor(Color.GREEN);
        assertTrue(bar.getBackground() instanceof SolidBarDrawable);
        assertEquals(Color.GREEN, draw(bar, 100, 40).getPixel(50, 10));
    }

    @Test
    public void roundRectIsAPillOfItsColour() {
        RoundRectDrawable pill = new RoundRectDrawable(Color.RED);
        pill.setBounds(0, 0, 100, 40);
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        pill.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(50, 20));
        // The corner pixel is fully transparent, showing the corners are rounded off.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
        assertEquals(PixelFormat.TRANSLUCENT, pill.getOpacity());
    }

    @Test
    public void bitmapCacheKeepsOneScaledBitmapPerResourceAndRatio() {
        // At ratio 0.5 the pattern comes back 4 pixels wide and at 2 it is 16, so the source is 8
        // wide. Repeated calls with the same resource and ratio return the same instance.
        Bitmap half = BitmapCache.INSTANCE.getScaledBitmap(R.drawable.bar_pattern, 0.5f);
        assertEquals(4, half.getWidth());
        assertSame(half, BitmapCache.INSTANCE.getScaledBitmap(R.drawable.bar_pattern, 0.5f));
        assertEquals(16, BitmapCache.INSTANCE.getScaledBitmap(R.drawable.bar_pattern, 2f).getWidth());
    }

    @Test
    public void curveTaskDrawsItsPointsWithTheTodayPresets() {
        Paint max = new Paint();
        // applyTo copies each preset onto a plain Paint; the max and min presets must differ in
        // colour.
        MaxPaintStyle.INSTANCE.applyTo(max);
        Paint min = new Paint();
        MinPaintStyle.INSTANCE.applyTo(min);
        assertNotEquals(max.getColor(), min.getColor());
        PaintWrapper background = new PaintWrapper();
        background.applyConfigurer(DefaultPaintStyle.instance);
        assertEquals(Color.WHITE, background.getColor());
        TemperatureCurveView.DrawView curve = new TemperatureCurveView.DrawView(context);
        // Running the task directly hands two points at y 25 to the curve view, so the line across
        // the middle is drawn at (50, 25) in the max colour.
        new DrawViewTask(List.of(new PointF(10, 25), new PointF(90, 25)), curve).run();
        assertEquals(max.getColor(), draw(curve, 100, 50).getPixel(50, 25));
    }
}
