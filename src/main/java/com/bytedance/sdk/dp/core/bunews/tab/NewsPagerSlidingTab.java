/*
 * A horizontally scrolling row of title tabs kept in step with a ViewPager. setViewPager builds
 * one centred TextView per adapter page inside the single LinearLayout child, and each tab's click
 * selects its page. A page-change listener on the pager records the selected index, redraws, and
 * forwards every callback to the optional outer listener. onDraw then paints a short bar under the
 * selected tab, first scrolling that tab into view when the animation flag is on.
 */
package com.bytedance.sdk.dp.core.bunews.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/** The channel titles above the pager; tapping one selects its page, and a bar marks the selected one. */
public class NewsPagerSlidingTab extends HorizontalScrollView {
    /**
     * The only direct child of the scroll view; the tab at child index i stands for pager page i.
     */
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Index of the tab under the bar; onDraw reads it with getChildAt, so an index with no tab
     * draws nothing.
     */
    private int selected;
    /**
     * Bar width in pixels, centred on the tab; its height is a fixed 6 px.
     */
    private int indicatorWidth = 40;
    private boolean roundCorner;
    private boolean indicatorAnim;

    public NewsPagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // onDraw must run to paint the bar, so the view is kept drawing itself and not only its
        // children.
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public static class TabInfo {
        public final String category;
        public final String name;

        public TabInfo(String category, String name) {
            this.category = category;
            this.name = name;
        }
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Rebuilding from scratch keeps the tab count equal to the adapter's page count; with no
        // adapter no tabs are made.
        tabs.removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 12, 24, 12);
            // A final copy of the loop index, because the click lambda needs a fixed value for its
            // page.
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabs.addView(tab);
        }
        // Syncs the bar with a pager that already shows a page other than the first.
        selected = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Read when each callback fires, so it can be set before or after setViewPager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setRoundCornor(boolean round) {
        roundCorner = round;
    }

    /** With the animation on, the bar moves to a newly selected tab by scrolling it into view. */
    public void setEnableIndicatorAnim(boolean enable) {
        indicatorAnim = enable;
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
    }

    public void setIndicatorWidth(int width) {
        indicatorWidth = width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(selected);
        if (tab == null) {
            return;
        }
        // Scrolling only when the tab lies partly outside the visible range [scrollX, scrollX +
        // width]; the scroll then brings another draw.
        if (indicatorAnim && (tab.getLeft() < getScrollX() || tab.getRight() > getScrollX() + getWidth())) {
            smoothScrollTo(tab.getLeft(), 0);
        }
        // Example: a tab from 100 to 200 with width 40 gives cx 150 and a bar from 130 to 170,
        // ending at the view's bottom edge.
        float cx = (tab.getLeft() + tab.getRight()) / 2f;
        RectF bar = new RectF(cx - indicatorWidth / 2f, getHeight() - 6, cx + indicatorWidth / 2f, getHeight());
        // A 3 px corner radius when rounding is on, square corners otherwise.
        float r = roundCorner ? 3 : 0;
        canvas.drawRoundRect(bar, r, r, indicatorPaint);
    }
}
