/*
 * Draws a horizontally scrolling world with one fixed-width column per Tab. Each column shows a
 * date label, a second date line, an icon and a dot on a temperature curve. setData stores the
 * list, finds today's tab and requests a world layout. onWorldLayout then sizes the world,
 * positions every tab and builds the two curve paths that onDrawWorld paints. Selection arrives
 * from taps, from the bindSelectedIndex binding or from a ViewPager listener, and always ends in
 * setSelected, which scrolls the tab to the viewport center and notifies both the listener and the
 * binding.
 */
package apc.obxapc.yth.xexdc.kvul.vkl.gradient;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;
import androidx.viewpager.widget.ViewPager;

import app.client.core.modules.resources.generated.R;
import app.ui.graphics.PaintWrapper;
import app.ui.graphics.ResourceHelper;

import com.acap.world.WorldBufferView;
import com.acap.world.WorldParameter;

import app.ui.Clock;
import app.ui.DateFormatter;
import app.ui.DensityUtil;
import app.ui.StringDecoder2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes bindSelectedIndex two-way bindable. Data binding reads the value through
 * getSelectedIndexBinding and learns of changes through bindingListener.
 */
@InverseBindingMethods({
        @InverseBindingMethod(
                attribute = "bindSelectedIndex",
                type = TabChartRenderer.class)
})
public class TabChartRenderer extends WorldBufferView {

    // Fill for the region above the curve. It is drawn after the indicator fill, so it covers all
    // of that fill except a band along the curve.
    private static void applyBackgroundStyle(Paint paint) {
        paint.setColor(0xff737fff);
        paint.setStyle(Paint.Style.FILL);
    }

    // Fill for a copy of the same region shifted down by lineOffset. Only its strip between the
    // curve and lineOffset below it stays visible under the background fill.
    private static void applyIndicatorStyle(Paint paint) {
        paint.setColor(0xffbecdff);
        paint.setStyle(Paint.Style.FILL);
    }

    // Solid curve stroke used right of today's column. It has the same colour and width as
    // dashedStyle, so only the dash pattern differs between the two halves.
    private static void applyStrokeStyle(Paint paint) {
        paint.setColor(0xff6165f7);
        paint.setStrokeWidth(DensityUtil.dp2px(1.5f));
        paint.setStyle(Paint.Style.STROKE);
    }


    // Main label is 14 sp; the subLabelStyle below is 12 sp. onDrawWorld overrides the opaque
    // alpha per tab afterwards.
    private static void applyLabelStyle(Paint paint) {
        paint.setTextSize(DensityUtil.sp2px(14f));
        paint.setColor(0xffffffff);
    }

    private static void applySubLabelStyle(Paint paint) {
        paint.setTextSize(DensityUtil.sp2px(12f));
        paint.setColor(0xffffffff);
    }

    // Used for the 3 dp dot on every tab and for the outer 5 dp dot under today's marker.
    private static void applyDotStyle(Paint paint) {
        paint.setColor(0xff6165f7);
        paint.setStyle(Paint.Style.FILL);
    }

    // Drawn as a 3 dp dot on top of today's 5 dp dot, which leaves a 2 dp ring visible.
    private static void applyHighlightStyle(Paint paint) {
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 单个Tab的样式，包括icon, text, 以及背景
     */
    public static final class Tab implements Parcelable {
        /**
         * Formatted with the same pattern as Clock.now() and compared with it, so it must use the
         * same time base.
         */
        private long time;
        /**
         * Resource id that iconProvider turns into a bitmap at draw time.
         */
        private int icon;
        private double temperature;
        /**
         * Null until layout runs, which is why getCenterX falls back to 0.
         */
        private RectF bounds;
        private float iconTop;
        private float dayTop;
        private float textTop;
        /**
         * Curve y for this tab. It lies between 164/216 and 194/216 of the height.
         */
        private float temperatureY;
        /**
         * List position as of the last layout. Selection uses it, and so does the dimming of tabs
         * before today.
         */
        private int index;

        /** 0      1      2       3
         * +-+-----------------------+-+
         * | |    +---------+        | |      34
         * | |    |         |        | |      37 -> 71
         * | |    |         |        | |      52   |
         * | |    |         |        | |      34   |
         * | |    +---------+        | |      34  123
         * | |  +-+-----------+      | |      41   |
         * | |  +---------------+    | |      30  164
         * | +-+----+-----------+    | |      30 -> 194
         * | |      |+         |+    | |      22   |
         * | | ++++ |             +  | |      63   |
         * | | + +  |             +  | |      24   |
         * | |  +++++++++++++++++++  | |          |
         * | |                       | |          |
         * | +-----------------------+ |          |
         * +-+-----------------------+-+          |
         * 216                                    216
         */
        public Tab(long time, int ico, double temperature) {
            // Only the data fields are set here. bounds, the three tops, temperatureY and index
            // stay at their defaults until layout runs from onWorldLayout.
            this.time = time;
            this.icon = ico;
            this.temperature = temperature;
        }

        /**
         * Static entry point through which the outer view runs the private layout.
         */
        public static void layoutTab(Tab v, int idx, int width, int height, double min, double max) {
            v.layout(idx, width, height, min, max);
        }

        public static float getTemperatureY(Tab v) {
            return v.temperatureY;
        }

        public static int getIndexOf(Tab v) {
            return v.index;
        }

        public static float getIconTop(Tab va) {
            return va.iconTop;
        }

        public static float getTextTop(Tab va) {
            return va.textTop;
        }

        public static float getDayTop(Tab va) {
            return va.dayTop;
        }

        public static RectF getBounds(Tab v) {
            return v.bounds;
        }

        public static long getTime(Tab va) {
            return va.time;
        }

        /**
         * Places this tab as column idx of equal-width columns, and maps its temperature into the
         * band from 164/216 to 194/216 of the height, with warmer readings placed higher.
         */
        private void layout(int idx, int width, int height, double temperatureMin, double temperatureMax) {
            index = idx;
            bounds = new RectF(0, 0, width, height);
            // Shifts the column right by idx widths. For example, idx 2 with width 120 px spans x
            // 240..360, with center 300.
            bounds.offset(idx * width, 0);

            // The tops are fixed fractions of a 216-unit height: a 432 px world gives 68, 142 and
            // 246. onDrawWorld draws the display date at iconTop, the date text at dayTop and the
            // icon at textTop.
            this.iconTop = height * 34f / 216f;
            this.dayTop = height * 71f / 216f;
            this.textTop = height * 123f / 216f;
            float joinMinTop = height * 164f / 216f;
            float joinMinBottom = height * 194f / 216f;
            // When min equals max (one tab, or all readings equal) the division would be by zero,
            // so the point is placed at mid-band instead.
            double ratio = temperatureMax == temperatureMin ? 0.5 : (temperature - temperatureMin) / (temperatureMax - temperatureMin);
            // Ratio 1 gives joinMinTop and ratio 0 gives joinMinBottom. With height 216, min 10,
            // max 20 and temperature 15, the ratio is 0.5, so y = 30 × 0.5 + 164 = 179.
            temperatureY = (float) ((joinMinBottom - joinMinTop) * (1.0 - ratio)) + joinMinTop;
        }

        public float getCenterX() {
            return bounds == null ? 0 : bounds.centerX();
        }

        /**
         * Builds a new SimpleDateFormat on each call, from the pattern that StringDecoder2
         * returns.
         */
        public String getDateText() {
            SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder2.decode(""));
            return DateFormatter.format(time, fmt);
        }

        public int getIconId() {
            return icon;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Formats this tab's time, now, now minus a day and now plus a day with one pattern. It
         * returns a fixed decoded label on the first match, checking today first, and otherwise
         * falls back to DateFormatter.formatDay(time).
         */
        public String getDisplayDate() {
            String day = StringDecoder2.decode("");
            SimpleDateFormat format = new SimpleDateFormat(day);
            String dd = DateFormatter.format(time, format);
            String today = DateFormatter.format(Clock.now(), format);
            if (dd.equals(today)) {
                return StringDecoder2.decode("");
            } else if (dd.equals(DateFormatter.format(Clock.now() - 24 * 60 * 60 * 1000, format))) {
                return StringDecoder2.decode("");
            } else if (dd.equals(DateFormatter.format(Clock.now() + 24 * 60 * 60 * 1000, format))) {
                return StringDecoder2.decode("");
            }
            return DateFormatter.formatDay(time);
        }

        public double getTemperature() {
            return temperature;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flag) {
            // Parcel values are read back by position, so this write order must match the
            // Tab(Parcel) constructor exactly.
            out.writeLong(this.time);
            out.writeInt(this.icon);
            out.writeDouble(this.temperature);
            out.writeParcelable(this.bounds, flag);
            out.writeFloat(this.iconTop);
            out.writeFloat(this.dayTop);
            out.writeFloat(this.textTop);
            out.writeFloat(this.temperatureY);
            out.writeInt(this.index);
        }

        /**
         * Parcelable requires this CREATOR so that a Tab can be rebuilt from a Parcel.
         */
        public static final Creator<Tab> CREATOR = new Creator<Tab>() {
            @Override
            public Tab createFromParcel(Parcel parcel) {
                return new Tab(parcel);
            }

            @Override
            public Tab[] newArray(int i) {
                return new Tab[i];
            }
        };

        public Tab(Parcel in) {
            this.time = in.readLong();
            this.icon = in.readInt();
            this.temperature = in.readDouble();
            // If the tab was parcelled before layout, bounds was written as null and is read back
            // as null.
            this.bounds = in.readParcelable(RectF.class.getClassLoader());
            this.iconTop = in.readFloat();
            this.dayTop = in.readFloat();
            this.textTop = in.readFloat();
            this.temperatureY = in.readFloat();
            this.index = in.readInt();
        }
    }

    // notifySelected calls this only when the selection actually changes to a different tab.
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    // Assigned only in setData. Null and empty both mean nothing is laid out or drawn.
    private List<Tab> tabs;

    // Every column is 60 dp wide, so the world is tabs.size() × 60 dp wide.
    private int tabWidth = DensityUtil.dp2px(60);
    // Downward shift of the indicator fill, which is also the thickness of the visible band under
    // the curve.
    private int lineOffset = DensityUtil.dp2px(10);

    private PaintWrapper paint = new PaintWrapper();
    // Open curve through the tab points. It is stroked dashed left of today and solid right of it.
    private Path filledPath = new Path();
    // The same curve, closed along the top edge of the world. It is filled twice, once shifted, to
    // form the band.
    private Path linePath = new Path();

    private ResourceHelper.BitmapCache iconProvider = ResourceHelper.createBitmapCache();
    private ResourceHelper.DrawableCache drawableProvider = ResourceHelper.createDrawableCache();

    // selectedTab is the committed selection, pressedTab exists only while a press is held, and
    // todayTab is the tab whose date matches now.
    private Tab selectedTab;
    private Tab pressedTab;
    private Tab todayTab;

    // Requested index, kept even when no tab exists at it yet so that setData can apply it later.
    // -1 means none.
    private int selectedIndex = -1;
    // Set by data binding and fired after every selection change, so that getSelectedIndexBinding
    // is read again.
    private InverseBindingListener bindingListener;

    private PaintWrapper.PaintConfigurerCallback backgroundStyle = p -> applyBackgroundStyle(p);
    private PaintWrapper.PaintConfigurerCallback indicatorStyle = p -> applyIndicatorStyle(p);
    private PaintWrapper.PaintConfigurerCallback strokeStyle = p -> applyStrokeStyle(p);
    // Same colour and width as strokeStyle plus a 6 dp on, 6 dp off dash. The effect is built once
    // per view and reused on every draw.
    private PaintWrapper.PaintConfigurerCallback dashedStyle = new PaintWrapper.PaintConfigurerCallback() {
        private DashPathEffect effect = new DashPathEffect(new float[]{
                DensityUtil.dp2px(6), DensityUtil.dp2px(6)}, 0);

        @Override
        public void configure(Paint v) {
            v.setColor(0xff6165f7);
            v.setStrokeWidth(DensityUtil.dp2px(1.5f));
            v.setStyle(Paint.Style.STROKE);
            v.setPathEffect(effect);
        }
    };

    private PaintWrapper.PaintConfigurerCallback labelStyle = p -> applyLabelStyle(p);
    private PaintWrapper.PaintConfigurerCallback subLabelStyle = p -> applySubLabelStyle(p);
    private PaintWrapper.PaintConfigurerCallback dotStyle = p -> applyDotStyle(p);
    private PaintWrapper.PaintConfigurerCallback highlightStyle = p -> applyHighlightStyle(p);

    public TabChartRenderer(Context context) {
        super(context);
        initView();
    }

    // Scroll offset that centers the tab: center 300 in a 400 px viewport gives 100. Tabs near the
    // left give negative values, for example center 90 gives -110.
    private int getTabScrollX(Tab tab) {
        int halfWidth = getWorldParams().getViewportWidth() / 2;
        int scrollX = (int) (tab.getCenterX() - halfWidth);
        return scrollX;
    }

    // Called after selectedTab is updated, so callbacks that read it see the new tab. The listener
    // runs before the binding.
    private void notifySelected(Tab tab) {
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(tab);
        }
        if (bindingListener != null) {
            bindingListener.onChange();
        }
    }


    @BindingAdapter(value = "bindData")
    public static void setTabData(TabChartRenderer view, List<Tab> data) {
        view.setData(data);
    }

    @InverseBindingAdapter(
            attribute = "bindSelectedIndex",
            event = "bindSelectedIndexAttrChanged")
    public static int getSelectedIndexBinding(TabChartRenderer view) {
        if (view.selectedTab == null) {
            return -1;
        }
        return view.selectedTab.getIndex();
    }

    @BindingAdapter(value = "bindSelectedIndex")
    public static void setBindSelectedIndex(TabChartRenderer view, int index) {
        view.setSelected(index);
    }

    @BindingAdapter(value = "bindSelectedIndexAttrChanged")
    public static void setBindSelectedIndexListener(TabChartRenderer view,
                                                    final InverseBindingListener listener) {
        view.bindingListener = listener;
    }

    // Without tabs, sizing is left to the base class. Otherwise the world is one tabWidth per tab
    // wide, at the given height.
    @Override
    public void onWorldLayout(WorldParameter world, int width, int height) {
        if (tabs != null && !tabs.isEmpty()) {
            world.setWorldSize(tabs.size() * tabWidth, height);

            List<PointF> points = new ArrayList<>();
            // Starts at -Double.MAX_VALUE, not Double.MIN_VALUE, because MIN_VALUE is the smallest
            // positive double. The first tab therefore sets both bounds.
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            for (int i = 0; i < tabs.size(); i++) {
                Tab tab = tabs.get(i);
                min = Math.min(min, tab.getTemperature());
                max = Math.max(max, tab.getTemperature());
            }
            // A second pass is needed because layout depends on the final min and max.
            for (int i = 0; i < tabs.size(); i++) {
                Tab tab = tabs.get(i);
                Tab.layoutTab(tab, i, tabWidth, world.getWorldHeight(), min, max);
                points.add(new PointF(tab.getCenterX(), Tab.getTemperatureY(tab)));
            }

            // Extra points at x = 0 and at the world width repeat the first and last temperatures,
            // so the curve runs flat to both edges instead of stopping at the outer tab centers.
            points.add(0, new PointF(0, Tab.getTemperatureY(tabs.get(0))));
            points.add(new PointF(world.getWorldWidth(),
                    Tab.getTemperatureY(tabs.get(tabs.size() - 1))));

            // Both paths are reset first; otherwise each layout would append to the previous
            // curve.
            filledPath.reset();
            linePath.reset();

            GeoUtils geoUtils = GeoUtils.INSTANCE;
            geoUtils.buildCurvePath(filledPath, points);
            geoUtils.buildCurvePath(linePath, points);
            // Closing through the two top corners turns the curve into the region between it and
            // the top of the world, which onDrawWorld fills.
            linePath.lineTo(world.getWorldWidth(), 0);
            linePath.lineTo(0, 0);
            linePath.close();

        } else {
            super.onWorldLayout(world, width, height);
        }
    }

    @Override
    public void onPressChanged(boolean press, float rawX, float rawY) {
        super.onPressChanged(press, rawX, rawY);
        if (press) {
            pressedTab = getTabAt(rawX, rawY);
        } else {
            pressedTab = null;
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void onTap(float rawX, float rawY) {
        // Tapping the selected tab returns here. Tapping empty space reaches setSelected with
        // null, which ignores it.
        super.onTap(rawX, rawY);
        Tab newSelected = getTabAt(rawX, rawY);
        if (selectedTab == newSelected) {
            return;
        }
        setSelected(newSelected);
    }

    @Override
    public void onDrawWorld(Canvas c) {
        super.onDrawWorld(c);

        if (tabs == null || tabs.isEmpty()) {
            return;
        }

        Tab today = todayTab;

        // save and restore limit the lineOffset shift to the indicator fill.
        c.save();
        c.translate(0, lineOffset);
        paint.applyConfigurer(indicatorStyle);
        c.drawPath(linePath, paint);
        c.restore();

        paint.applyConfigurer(backgroundStyle);
        c.drawPath(linePath, paint);

        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            if (tab == null) {
                continue;
            }

            // Tabs before today's index are drawn at alpha 122 of 255, about half. Without a today
            // tab, every tab stays opaque.
            int alpha = 255;
            if (today != null && i < Tab.getIndexOf(today)) {
                alpha = 122;
            }
            paint.applyConfigurer(labelStyle);
            // setAlpha must come after applyConfigurer, because setColor in the style resets alpha
            // to the colour's own value.
            paint.setAlpha(alpha);
            GeoUtils.INSTANCE.drawCenterText(c, tab.getDisplayDate(),
                    tab.getCenterX(), Tab.getIconTop(tab), paint);
            paint.applyConfigurer(subLabelStyle);
            paint.setAlpha(alpha);
            GeoUtils.INSTANCE.drawCenterText(c, tab.getDateText(),
                    tab.getCenterX(), Tab.getDayTop(tab), paint);
            // The paint passed to drawCenterBitmap still carries this tab's alpha.
            Bitmap icon = iconProvider.getBitmap(tab.getIconId());
            GeoUtils.INSTANCE.drawCenterBitmap(c, icon, tab.getCenterX(), Tab.getTextTop(tab), paint);
        }

        c.save();
        // The curve is dashed left of today's center and solid right of it. With no today tab,
        // neither pass is clipped and the solid stroke covers the dashed one.
        if (today != null) {
            c.clipRect(0, 0, today.getCenterX(), this.getHeight());
        }
        paint.applyConfigurer(dashedStyle);
        c.drawPath(filledPath, paint);
        c.restore();

        c.save();
        if (today != null) {
            c.clipRect(today.getCenterX(), 0, getWorldParams().getWorldWidth(), this.getHeight());
        }
        paint.applyConfigurer(strokeStyle);
        c.drawPath(filledPath, paint);
        c.restore();

        paint.applyConfigurer(dotStyle);
        // Every tab gets a 3 dp dot; today's tab then gets the ringed marker on top.
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            c.drawCircle(tab.getCenterX(), Tab.getTemperatureY(tab), DensityUtil.dp2px(3), paint);
        }

        if (today != null) {
            paint.applyConfigurer(dotStyle);
            c.drawCircle(today.getCenterX(), Tab.getTemperatureY(today), DensityUtil.dp2px(5), paint);
            paint.applyConfigurer(highlightStyle);
            c.drawCircle(today.getCenterX(), Tab.getTemperatureY(today), DensityUtil.dp2px(3), paint);
        }
    }

    @Override
    public void onDrawWorldForeground(Canvas c) {
        super.onDrawWorldForeground(c);
        if (pressedTab != null && pressedTab != selectedTab) {
            RectF bounds = Tab.getBounds(pressedTab);
            Drawable d = drawableProvider.getDrawable3(R.drawable.selectable_item_background);
            d.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            d.draw(c);
        }
        if (selectedTab != null) {
            RectF bounds = Tab.getBounds(selectedTab);
            Drawable d = drawableProvider.getDrawable3(R.drawable.selectable_item_background);
            d.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            d.draw(c);
        }
    }

    // Compares by identity, so an equal but distinct Tab yields -1.
    public int indexOf(Tab tab) {
        if (tab == null) {
            return -1;
        }
        if (tabs == null) {
            return -1;
        }
        for (int i = 0; i < tabs.size(); i++) {
            Tab va = tabs.get(i);
            if (va == tab) {
                return i;
            }
        }
        return -1;
    }

    // Returns null for a null list or an out-of-range index, such as -1 or size().
    public Tab getTab(int index) {
        if (tabs == null) {
            return null;
        }
        if (index < 0 || index >= tabs.size()) {
            return null;
        }

        return tabs.get(index);
    }

    // Returns the first tab whose column bounds contain the point. Bounds are set only by
    // onWorldLayout, so this expects a completed layout.
    public Tab getTabAt(float rawX, float rawY) {
        if (tabs == null) {
            return null;
        }
        for (Tab tab : tabs) {
            RectF rect = Tab.getBounds(tab);
            if (rect.contains(rawX, rawY)) {
                return tab;
            }
        }
        return null;
    }

    // Formats now and each tab's time with one pattern and returns the first match, also caching
    // it in todayTab. The pattern decides what counts as the same day.
    public Tab getToDay() {
        if(tabs == null){
            return null;
        }
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder2.decode(""));
        String today = DateFormatter.format(Clock.now(), fmt);
        for(int tabIndex = 0;tabIndex<tabs.size();tabIndex++){
            Tab tab = tabs.get(tabIndex);
            if(today.equals(DateFormatter.format(Tab.getTime(tab), fmt))){
                return todayTab = tab;
            }
        }
        return null;
    }

    // A remembered selectedIndex is applied directly to selectedTab, without scrolling or
    // notifying. For example, binding index 3 before data and then setting seven tabs selects
    // tabs.get(3). An index past the end of the new list clears selectedTab.
    public void setData(List<Tab> tabs) {
        this.tabs = tabs;
        this.todayTab =  getToDay();
        if(selectedIndex != -1){
            selectedTab = getTab(selectedIndex);
        }
        requestWorldLayout();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    // The index is stored before the lookup, so an out-of-range request still survives for
    // setData.
    public void setSelected(int index) {
        this.selectedIndex = index;
        setSelected(getTab(index));
    }

    // Null and the current tab are ignored, so repeated calls neither scroll nor notify.
    private void setSelected(Tab tab) {
        if (tab == null) {
            return;
        }
        if (selectedTab == tab) {
            return;
        }
        selectedTab = tab;
        // Takes the index from the tab's last layout, so selectedIndex follows the actual
        // selection.
        selectedIndex = tab.getIndex();
        int target = getTabScrollX(tab);
        scrollWorldTo(target, 0);

        ViewCompat.postInvalidateOnAnimation(this);

        notifySelected(tab);
    }

    // Only one listener is kept; setting another replaces it.
    private OnTabSelectedListener tabSelectedListener;

    public TabChartRenderer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TabChartRenderer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

    }


    // Links a ViewPager to this view: selecting a page selects the tab with the same index.
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private final TabChartRenderer tabLayout;

        public TabLayoutOnPageChangeListener(TabChartRenderer tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // Follows the pager only once some tab is selected. It skips the index already
            // selected and drops positions past the end of the list.
            if (tabLayout == null || tabLayout.tabs == null) {
                return;
            }
            if (tabLayout.selectedTab == null) {
                return;
            }
            if (tabLayout.selectedTab.getIndex() == position) {
                return;
            }
            if (position >= tabLayout.tabs.size()) {
                return;
            }
            tabLayout.setSelected(position);


        }


        @Override
        public void onPageScrollStateChanged(final int state) {

        }

    }

	public void warmupA() {
		for(int i = 0; i < 86; i++) {
		}
	}
	public void warmupB() {
		for(int i = 0; i < 71; i++) {
		}
	}
	// A calls B, B calls C and C calls D, each discarding the result, so all four return the same
	// doubled name.
	public String getDoubledSimpleNameA() {
		getDoubledSimpleNameB();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
		  return simpleName;
		}
		return simpleName + simpleName;
	}
	public String getDoubledSimpleNameB() {
		getDoubledSimpleNameC();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
		  return simpleName;
		}
		return simpleName + simpleName;
	}
	public String getDoubledSimpleNameC() {
		getDoubledSimpleNameD();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
		  return simpleName;
		}
		return simpleName + simpleName;
	}
	// Returns the simple class name twice, so "Foo" gives "FooFoo". An empty simple name, as an
	// anonymous subclass has, comes back empty.
	public String getDoubledSimpleNameD() {
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
		  return simpleName;
		}
		return simpleName + simpleName;
	}
}
