/*
 * Draws a temperature line chart for one card's hourly forecast. setChartData stores the forecast,
 * the sunrise and sunset labels and the reference time, and setShowNow turns the current-hour
 * highlight on or off. Both setters call invalidate, so onDraw repaints from these fields. onDraw
 * splits the width into equal columns and scales each temperature between the day's minimum and
 * maximum. It draws within the band left after the text margins, then writes sunrise and sunset
 * along the bottom edge.
 */
package app.weather.core.module.ui.hourly;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.weather.video.ForecastCard;
import util.TimeUtils;

/**
 * The hourly chart of a weather card: one column per hour with its temperature on a line, the
 * current hour marked when the card shows today, and the sunrise and sunset times under it.
 */
public class HourlyChartView extends View {
    /**
     * One paint serves the lines and all text, and onDraw changes its colour and alignment per
     * item, so each draw step sets these first.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ForecastCard forecast;
    private String sunrise = "";
    private String sunset = "";
    private long now;
    private boolean showNow;

    public HourlyChartView(Context context) {
        this(context, null);
    }

    public HourlyChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Text is 12sp and strokes are 2dp, so both follow screen density and the user's font
        // scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Whether the chart marks the current hour (only for today). */
    public void setShowNow(boolean showNow) {
        this.showNow = showNow;
        invalidate();
    }

    public void setChartData(ForecastCard forecast, String sunrise, String sunset, long now) {
        this.forecast = forecast;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.now = now;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until data with at least one hour is set, which also keeps count above
        // zero for the slot division.
        if (forecast == null || forecast.mForecastHour.isEmpty()) {
            return;
        }
        int count = forecast.mForecastHour.size();
        float slot = (float) getWidth() / count;
        float textHeight = paint.getTextSize();
        // Margins of two text heights at top and bottom leave room for the labels above the points
        // and for the sunrise and sunset row.
        float top = textHeight * 2;
        float bottom = getHeight() - textHeight * 2;
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (ForecastCard.ForecastHour hour : forecast.mForecastHour) {
            min = Math.min(min, hour.mTemperature);
            max = Math.max(max, hour.mTemperature);
        }
        // Held to at least 1, so a flat day with every hour equal puts all points on the bottom
        // line. Example: temperatures 10 to 20 give a range of 10, and 15 lands halfway between
        // bottom and top.
        float range = Math.max(1, max - min);
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < count; i++) {
            ForecastCard.ForecastHour hour = forecast.mForecastHour.get(i);
            // Centre of column i: width 600 with 6 hours gives slot 100, so hour 2 sits at x 250.
            float x = slot * i + slot / 2;
            float y = bottom - (hour.mTemperature - min) / range * (bottom - top);
            // Set before the line is drawn, so the segment leading into the current hour also
            // takes the highlight colour.
            paint.setColor(showNow && TimeUtils.isSameHour(hour.mPredictTime, now) ? 0xFF0997F7 : 0xFF616161);
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(hour.mTemperature + "°", x, y - textHeight / 2, paint);
            lastX = x;
            lastY = y;
        }
        // Reset because the last hour may have left the highlight colour on the paint.
        paint.setColor(0xFF616161);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(sunrise, 0, getHeight() - textHeight / 2, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(sunset, getWidth(), getHeight() - textHeight / 2, paint);
    }
}
