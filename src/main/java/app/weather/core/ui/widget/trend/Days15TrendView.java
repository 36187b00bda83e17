/*
 * Draws a 15-column strip: one vertical line per day, a dot, rain or snow marker at mid-height,
 * and a tinted bubble above the selected column showing that day's date and temperatures.
 * setupData stores the forecast list, classifies each of the 15 items from its weather code,
 * preselects the first rain or snow day and requests a redraw. onSizeChanged sets column x
 * positions and vertical anchors from the view size and classifies again. Every touch goes through
 * dispatchTouchEvent into a GestureDetector whose listener calls selectAt, which updates the
 * shared selectedIndex and bubbleText that onDraw reads.
 */
package app.weather.core.ui.widget.trend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.weather.core.ui.base.res.R;

import app.ui.DateFormatHelper;
import app.ui.ForecastDay;
import app.ui.LogUtils2;
import app.ui.StringDecoder2;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Days15TrendView extends View {

    private Context context;

    private HashMap<Integer, View> viewCache;

    public View findViewCached(int id) {
        // The map is created lazily, so clearViewCache before any lookup is harmless.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A lookup that found null is stored as null, and get() returns null for it, so such ids
        // are searched again on every call.
        View view = viewCache.get(id);
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        viewCache.put(id, view);
        return view;
    }

    /**
     * Only empties the map; it is recreated only if it was never created.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public Days15TrendView(Context context) {
        this(context, null);
    }

    public Days15TrendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sizes are converted once here using the current display density; for example, at density 3,
     * lineWidth is (int)(1*3+0.5) = 3 px and bubbleHeight is 75 px.
     */
    public Days15TrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must be assigned before the dpToPx and spToPx calls below, because both read display
        // metrics through this field.
        this.context = context;

        lineWidth = dpToPx(1f);
        topPadding = dpToPx(10f);
        dotRadius = dpToPx(3f);
        bubbleHeight = dpToPx(25f);
        bubbleTextSize = spToPx(12);
        bubblePadding = dpToPx(20f);
        rainIconWidth = dpToPx(6f);
        iconSize = dpToPx(8f);

        dotColor = 0xFFC8C8C8;
        lineColor = 0xFFD9D9D9;
        selectedColor = 0xFF0997F7;

        Drawable forecastIconRain = ContextCompat.getDrawable(context, R.drawable.ic_trend_rain);
        rainDrawable = forecastIconRain;
        Drawable interval = ContextCompat.getDrawable(context, R.drawable.ic_trend_snow);
        snowDrawable = interval;

        bubbleDrawable = ContextCompat.getDrawable(context, R.drawable.bg_trend_bubble);

        // -1 means no column is selected: onDraw then finds no match and draws no bubble.
        selectedIndex = -1;
        bubbleText = "";
        bubbleDatePattern = StringDecoder2.decode("");

        // The item count is fixed at 15 no matter how long the forecast list is: extra days are
        // ignored and missing days become TYPE_NORMAL.
        items = new TrendItem[15];
        for (int i = 0; i < items.length; i++) {
            items[i] = new TrendItem();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        gestureDetector = new GestureDetector(context, new TrendGestureListener(this));

    }

    // 按位掩码决定哪些参数取默认值
    public Days15TrendView(Context context, AttributeSet attrs, int defStyleAttr, int defaultMask) {
        // Bit 0x2 replaces attrs with null and bit 0x4 replaces defStyleAttr with 0; other bits
        // have no effect here. For example, mask 6 becomes this(context, null, 0).
        this(context,
                (defaultMask & 0x2) != 0 ? null
                        : attrs,
                (defaultMask & 0x4) != 0 ? 0
                        : defStyleAttr);
    }

    // 线宽
    private float lineWidth;
    // 底部是水平坐标轴的 y 坐标
    private float baseY;
    // 顶部空隙
    private float topPadding;
    // 坐标点
    private float dotRadius;
    // 气泡高度
    private int bubbleHeight;
    // 内边距
    private float bubblePadding;
    // 水分图标（降水）宽度
    private float rainIconWidth;
    // 天气图标的宽高
    private float iconSize;

    // 半个宽度
    private float halfSlotWidth;
    // 数据列表
    private TrendItem[] items;
    // 坐标点颜色
    private int dotColor;
    // 线条颜色
    private int lineColor;
    // 选中颜色
    private int selectedColor;
    // 下雨
    private Drawable rainDrawable;
    // 下雪
    private Drawable snowDrawable;
    // 气泡背景
    private Drawable bubbleDrawable;
    // 选中索引
    private int selectedIndex;
    // 图标的 y
    private float iconY;
    // 画笔
    private Paint paint;
    /**
     * Receives every touch event from dispatchTouchEvent.
     */
    private GestureDetector gestureDetector;

    private float bubbleTextSize;
    private String bubbleText;

    // 格式
    private String bubbleDatePattern;

    private Drawable getMBubbleDrawable() {
        return bubbleDrawable;
    }

    private float getMBubbleTextSize() {
        return bubbleTextSize;
    }

    private String getMBubbleDatePattern() {
        return bubbleDatePattern;
    }

    private Drawable getMRainDrawable() {
        return rainDrawable;
    }

    private Drawable getMSnowDrawable() {
        return snowDrawable;
    }

    /**
     * May be null or shorter than 15; every read goes through getForecastDay, which returns null
     * when there is no entry.
     */
    private List<ForecastDay> forecastDays;


    /**
     * A mutable column record: x is set in onSizeChanged and type in setupData or onSizeChanged.
     * The same 15 instances are reused for the view's lifetime.
     */
    public static class TrendItem {
        // 普通天气
        public static final int TYPE_NORMAL = 0;
        // 下雨
        public static final int TYPE_RAIN = 1;
        // 下雪
        public static final int TYPE_SNOW = 2;

        public float getX() {
            return positionX;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setX(float x) {
            this.positionX = x;
        }

        // x 坐标
        private float positionX;
        // 天气类型
        private int type;

        public TrendItem() {
            this(0f, TYPE_NORMAL);
        }

        public TrendItem(float x, int type) {
            this.positionX = x;
            this.type = type;
        }

        // 按位掩码决定哪些参数取默认值
        public TrendItem(float x, int type, int defaultMask) {
            // Bit 1 forces x to 0f and bit 2 forces TYPE_NORMAL; for example, mask 3 gives
            // TrendItem(0f, TYPE_NORMAL).
            this((defaultMask & 1) != 0 ? 0f : x, (defaultMask & 2) != 0 ? TYPE_NORMAL : type);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof TrendItem)) return false;

            TrendItem item = (TrendItem) o;

            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==.
            return Float.compare(positionX, item.positionX) == 0 && type == item.type;
        }

        @Override
        public int hashCode() {
            // Consistent with equals: floatToIntBits gives equal bits for any two floats that
            // Float.compare reports as equal.
            return Float.floatToIntBits(positionX) * 31 + type;
        }

        @Override
        public String toString() {
            //noinspection StringBuilderReplaceableByString
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder2.decode(""));
            sb.append(positionX);
            sb.append(StringDecoder2.decode(""));
            sb.append(type);
            sb.append(StringDecoder2.decode(""));
            return sb.toString();
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtils2.debugMessage(StringDecoder2.decode(""));
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        LogUtils2.debugMessage(StringDecoder2.decode(""));
        super.onSizeChanged(w, h, oldw, oldh);

        iconY = topPadding + (h - topPadding) / 2;
        // 坐标轴
        baseY = h;

        float width = w;
        float slotWidth = width / items.length;
        halfSlotWidth = slotWidth / 2f;
        for (int i = 0; i < items.length; i++) {
            final TrendItem item = items[i];
            item.setX(halfSlotWidth + i * slotWidth);

            ForecastDay forecastDay = getForecastDay(forecastDays, i);
            if (forecastDay != null) {
                // 更新天气状态
                if (DateFormatHelper.INSTANCE.isTypeOne(forecastDay.getWeatherCode())) {
                    item.setType(TrendItem.TYPE_RAIN);
                } else if (DateFormatHelper.INSTANCE.isTypeTwo(forecastDay.getWeatherCode())) {
                    item.setType(TrendItem.TYPE_SNOW);
                } else {
                    item.setType(TrendItem.TYPE_NORMAL);
                }
            } else {
                item.setType(TrendItem.TYPE_NORMAL);
            }
        }

        // 默认选中
        for (int i = 0; i < items.length; i++) {
            final TrendItem item = items[i];
            if (TrendItem.TYPE_RAIN == item.getType() || TrendItem.TYPE_SNOW == item.getType()) {
                selectedIndex = i;
                ForecastDay forecastDay = getForecastDay(forecastDays, i);
                if (forecastDay != null) {
                    bubbleText = formatBubbleText(forecastDay);
                }
                break;
            }
        }
    }

    /**
     * The date is formatted with bubbleDatePattern, the low and high temperatures are joined by
     * mergeWithSeparator, and the two parts are separated by a single space.
     */
    private String formatBubbleText(ForecastDay forecastDay) {
        final String day = DateFormatHelper.format(new Date(forecastDay.getDateMillis()), getMBubbleDatePattern());
        final String low = DateFormatHelper.INSTANCE.mergeWithSeparator(forecastDay.getLowTemp(), forecastDay.getHighTemp());
        return day + " " + low;
    }

    /**
     * Returns null for a null list, an empty list, or an index past the end; with 10 days, indices
     * 10 to 14 give null.
     */
    private ForecastDay getForecastDay(List<ForecastDay> forecastDays, int i) {
        if (forecastDays == null || forecastDays.size() == 0 || forecastDays.size() <= i) {
            return null;
        }
        ForecastDay forecastDay = forecastDays.get(i);
        return forecastDay;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lineColor;
        TrendItem selectedItem = null;
        // j holds a copy of selectedIndex for this pass. When it is -1 or out of range, no column
        // is highlighted and selectedItem stays null.
        for (int i = 0, j = selectedIndex; i < items.length; i++) {
            final TrendItem item = items[i];

            if (i == j) {
                lineColor = this.selectedColor;
                selectedItem = item;
            } else {
                lineColor = this.lineColor;
            }
            // Color and stroke width are set again on each pass because drawDot and drawBubble
            // change the shared paint.
            paint.setColor(lineColor);
            paint.setStrokeWidth(lineWidth);
            canvas.drawLine(item.getX(), topPadding, item.getX(), baseY, paint);

            drawIcon(item.getType(), canvas, item.getX(), iconY);
        }

        // 选中的气泡背景
        if (selectedItem != null) {
            drawBubble(canvas, selectedItem.getX());
        }

    }

    /**
     * Used both for TYPE_NORMAL and as the fallback when a rain or snow drawable failed to load.
     * It leaves the paint in FILL style.
     */
    private void drawDot(Canvas canvas, float dotX, float dotY) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dotColor);
        canvas.drawCircle(dotX, dotY, dotRadius, paint);
    }

    private void drawRain(Canvas canvas, float cx, float cy) {

        Drawable drawable = getMRainDrawable();
        if (drawable == null) {
            drawDot(canvas, cx, cy);
            return;
        }

        // The rain icon is tinted with the selection color; the snow icon is drawn untinted.
        DrawableCompat.setTint(drawable, selectedColor);

        int top = (int) (cx - rainIconWidth / 2);
        int bottom = (int) (cy - iconSize / 2);
        final int left = (int) (top + rainIconWidth);
        final int right = (int) (bottom + iconSize);
        // The four values are, in setBounds order, left, top, right and bottom: a box
        // rainIconWidth wide and iconSize tall centered on (cx, cy). At density 3 with cx = 50 and
        // cy = 65, this gives (41, 53, 59, 77).
        drawable.setBounds(top, bottom, left, right);
        drawable.draw(canvas);
    }

    private void drawSnow(Canvas canvas, float cx, float cy) {

        Drawable drawable = getMSnowDrawable();
        if (drawable == null) {
            drawDot(canvas, cx, cy);
            return;
        }

        int top = (int) (cx - iconSize / 2);
        int bottom = (int) (cy - iconSize / 2);
        final int left = (int) (top + iconSize);
        final int right = (int) (bottom + iconSize);
        // A square of side iconSize centered on (cx, cy); at density 3 with cx = 50 and cy = 65,
        // this gives (38, 53, 62, 77).
        drawable.setBounds(top, bottom, left, right);
        drawable.draw(canvas);
    }

    private void drawIcon(int type, Canvas canvas, float cx, float cy) {
        // Any type value other than rain or snow falls through to a plain dot.
        if (type == TrendItem.TYPE_RAIN) {
            drawRain(canvas, cx, cy);
        } else if (type == TrendItem.TYPE_SNOW) {
            drawSnow(canvas, cx, cy);
        } else {
            drawDot(canvas, cx, cy);
        }
    }

    private void drawBubble(Canvas canvas, float x) {

        // 文字为空不绘制
        String text = this.bubbleText;

        if (TextUtils.isEmpty(text)) {
            return;
        }

        Drawable drawable = getMBubbleDrawable();
        if (drawable == null) {
            return;
        }

        // 文字 背景图
        DrawableCompat.setTint(drawable, selectedColor);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(getMBubbleTextSize());
        // bubblePadding is added to the full width, so half of it lies on each side of the text.
        float textWidth = paint.measureText(text) + bubblePadding;
        float halfWidth = textWidth / 2;

        int leftTopX;
        int rightX;
        // The bubble is clamped between the first and last column x. Example: items[0] at 50,
        // textWidth 200 and halfWidth 100. A selection at x = 100 is under 150, so the bubble
        // spans 50..250. With the last item at 1450, x = 1400 exceeds 1350, so it spans
        // 1250..1450.
        if (x < items[0].getX() + halfWidth) {
            // 靠近左边界 从首项向右展开
            leftTopX = (int) items[0].getX();
            rightX = (int) (items[0].getX() + textWidth);
        } else if (x > items[items.length - 1].getX() - halfWidth) {
            // 靠近右边界 从末项向左展开
            leftTopX = (int) (items[items.length - 1].getX() - textWidth);
            rightX = (int) items[items.length - 1].getX();
        } else {
            rightX = (int) (x + halfWidth);
            leftTopX = (int) (x - halfWidth);
        }

        // The bubble always starts at the top of the view (y = 0), independent of topPadding.
        drawable.setBounds(leftTopX, 0, rightX, bubbleHeight);
        drawable.draw(canvas);

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // drawText 的 y 是基线，用 FontMetrics 修正使文字相对气泡垂直居中
        float centerY = (bubbleHeight - fontMetricsInt.bottom - fontMetricsInt.top) / 2f;
        // 文字 水平居中于气泡
        canvas.drawText(text, (leftTopX + rightX) / 2f, centerY, paint);

    }

    @Override
    public boolean dispatchTouchEvent(@Nullable MotionEvent event) {
        // Returning true without calling super consumes every event, so the view's own
        // onTouchEvent and any touch listener never run.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Picks the first column whose right slot edge (x + halfSlotWidth) lies beyond the touch x.
     * With slotWidth 100, x = 230 fails 100 and 200 and matches item 2 at bound 300. Negative x
     * selects item 0.
     */
    public void selectAt(float x, float y) {
        int selectedIndex = -1;
        for (int i = 0; i < items.length; i++) {
            final TrendItem item = items[i];
            if (x < item.getX() + halfSlotWidth) {
                selectedIndex = i;
                break;
            }
        }
        // -1 here means the touch is at or past the right edge of the last slot, so the selection
        // is left unchanged.
        if (selectedIndex < 0 || selectedIndex >= items.length) {
            return;
        }
        // 相同不选择
        if (this.selectedIndex == selectedIndex) {
            return;
        }
        // 保存位置
        this.selectedIndex = selectedIndex;
        ForecastDay forecastDay = getForecastDay(forecastDays, selectedIndex);
        if (forecastDay != null) {
            // 更新气泡
            bubbleText = formatBubbleText(forecastDay);
        } else {
            // With no data for this day, the column is still highlighted but drawBubble skips the
            // empty text.
            bubbleText = "";
        }
        // 重绘
        invalidate();
    }

    private int dpToPx(float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; 10 dp at
        // density 2.625 gives 26.75, truncated to 26.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // 辅助方法，处理 sp 到像素的转换
    private int spToPx(float spValue) {
        // scaledDensity includes the user's font-size setting, so the bubble text scales with it.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Turns taps and horizontal drags into selectAt calls on the owning view.
     */
    public static class TrendGestureListener extends GestureDetector.SimpleOnGestureListener {
        private Days15TrendView trendView;

        public TrendGestureListener(Days15TrendView trendView) {
            this.trendView = trendView;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            // Claims every gesture from its first touch.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Any nonzero horizontal movement triggers this, even when vertical movement is
            // larger. Asking the parent not to intercept keeps a scrolling container from taking
            // over the drag while the selection follows the finger.
            if (distanceX != 0f) {
                this.trendView.selectAt(e2.getX(), e2.getY());
                this.trendView.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            this.trendView.selectAt(event.getX(), event.getY());
            return true;
        }
    }

    /**
     * Returns the simple class name written twice, such as "Days15TrendViewDays15TrendView"; an
     * empty name, as for an anonymous class, is returned unchanged.
     */
    public String getDoubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }


    public void idleSpinShort() {
        for (int i = 0; i < 37; i++) {
            // 空转循环
        }
    }

    public void idleSpinLong() {
        for (int i = 0; i < 85; i++) {
            // 空转循环
        }
    }

    /**
     * Item x positions are not recalculated here; they come from the last onSizeChanged, so before
     * the first layout every x is 0. Example: with 10 days and a rain code on day 3, items 0 to 9
     * are classified, items 10 to 14 become normal, and selectedIndex becomes 3.
     */
    public void setupData(List<ForecastDay> forecastDays) {

        this.forecastDays = forecastDays;

        bubbleText = "";
        // Resetting first means that if no rain or snow day exists, no column is selected and no
        // bubble shows.
        selectedIndex = -1;

        for (int i = 0; i < items.length; i++) {
            final TrendItem item = items[i];

            ForecastDay forecastDay = getForecastDay(forecastDays, i);
            if (forecastDay != null) {
                // 更新天气状态
                if (DateFormatHelper.INSTANCE.isTypeOne(forecastDay.getWeatherCode())) {
                    item.setType(TrendItem.TYPE_RAIN);
                } else if (DateFormatHelper.INSTANCE.isTypeTwo(forecastDay.getWeatherCode())) {
                    item.setType(TrendItem.TYPE_SNOW);
                } else {
                    item.setType(TrendItem.TYPE_NORMAL);
                }

            } else {
                item.setType(TrendItem.TYPE_NORMAL);
            }
        }

        // 默认选中
        for (int i = 0; i < items.length; i++) {
            // 取第一个雨雪数据 并选择

            final TrendItem item = items[i];
            if (TrendItem.TYPE_RAIN == item.getType() || TrendItem.TYPE_SNOW == item.getType()) {
                selectedIndex = i;
                ForecastDay forecastDay = getForecastDay(forecastDays, i);
                if (forecastDay != null) {
                    bubbleText = formatBubbleText(forecastDay);
                }
                break;
            }
        }
        // 重绘
        invalidate();

    }
}
