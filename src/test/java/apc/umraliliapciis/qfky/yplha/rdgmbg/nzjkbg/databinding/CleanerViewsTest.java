/*
 * Robolectric tests for the cleaner's views and bindings, run in native graphics mode so Bitmap
 * and Canvas really draw and pixels can be read back. They cover generated bindings and the title
 * bar's callbacks. They also cover a view pager that swipes only when scrolling is switched on,
 * the rounded image view and rounded-corner transform, and the rotate animator. Every test uses
 * the Activity that the field initializer sets up; the pager and rotation tests place their view
 * into it with setContentView.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.androidweather.projects.coldwarm.R;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.cleaner.module.feature.tools.speed.screen.RoundedCornersTransform;
import cleaner.core.sdk.anim.clean.common.utils.RotateAnimator;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CleanerViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void bindingsInflateWithEveryBoundView() {
        ScanResultBinding scan = ScanResultBinding.inflate(inflater);
        assertNotNull(scan.scanAnimation);
        assertNotNull(scan.waitAnimation);
        assertNotNull(scan.checkAnimation);
        assertNotNull(scan.titleBar);
        assertNotNull(scan.resultContainer);
        // The content layout is expected to be a direct child of the binding's root view.
        assertSame(scan.getRoot(), scan.contentLayout.getParent());
        assertNotNull(CommonFrameBinding.inflate(inflater).resultLayout);

        // DataBindingUtil returns the Impl classes for these layouts; a fresh binding reports
        // pending bindings until executePendingBindings runs them.
        CleanFragmentBindingImpl clean = DataBindingUtil.inflate(inflater, R.layout.fragment_clean, null, false);
        assertNotNull(clean.rvUninstall);
        assertNotNull(clean.risJunkSize);
        assertNotNull(clean.flCleanResult);
        assertTrue(clean.hasPendingBindings());
        clean.executePendingBindings();
        assertFalse(clean.hasPendingBindings());
        PrivacyDialogBindingImpl privacy = DataBindingUtil.inflate(inflater, R.layout.dialog_privacy, null, false);
        assertEquals(R.id.tv_agree, privacy.tvAgree.getId());
        TitleBarBindingImpl title = DataBindingUtil.inflate(inflater, R.layout.clean_title_bar, null, false);
        assertEquals(R.id.tv_left_title, title.tvLeftTitle.getId());
    }

    @Test
    public void titleBarReportsBackAndSwitchesAndShowsItsTitle() {
        // The attribute set names a center layout, which supplies the tv_avoid view clicked below.
        TitleBar bar = new TitleBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.centerLayoutId, "@layout/title_bar_horizontal").build());
        boolean[] back = new boolean[1];
        // A boxed Boolean starts as null, so the assert can tell a reported false apart from no
        // call at all.
        Boolean[] left = new Boolean[1];
        bar.setOnBackClickListener(() -> back[0] = true);
        bar.setOnSwitchListener(isLeft -> left[0] = isLeft);
        bar.setTitle("Clean");
        assertEquals("Clean", bar.getTitleBarTitle().getText().toString());
        bar.findViewById(R.id.iv_back).performClick();
        assertTrue(back[0]);
        // Clicking tv_avoid is expected to report false to the switch listener.
        bar.findViewById(R.id.tv_avoid).performClick();
        assertEquals(Boolean.FALSE, left[0]);
    }

    @Test
    public void pagerSwipesOnlyWhenScrollIsOn() {
        NoScrollViewPager pager = new NoScrollViewPager(activity);
        // Two pages are the fewest that let a swipe move from page 0 to page 1.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }
        });
        activity.setContentView(pager);
        // Exact 300 by 100 specs and a matching layout give the pager a real width, so a drag has
        // pages to move between.
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 300, 100);
        // With scrolling off, the swipe leaves page 0 in place; after setScroll(true), the same
        // swipe reaches page 1.
        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());
        pager.setScroll(true);
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
    }

    /** A finger drawn from right to left over two thirds of the view's 300 px. */
    private static void swipeLeft(View view) {
        // Goes down at x 250 and moves 50 px every 20 ms through 200, 150, 100 and 50, then lifts
        // at 50 after 100 ms, so the finger travels 200 px.
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 250, 50, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * i, MotionEvent.ACTION_MOVE, 250 - 50 * i, 50, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, 50, 50, 0));
    }

    @Test
    public void roundImageKeepsItsHeightRatioAndClearsItsCorners() {
        // heightRatio 0.5 makes the measured height half the measured width, so an exact width of
        // 300 gives 150.
        RoundImageView view = new RoundImageView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.heightRatio, "0.5").addAttribute(R.attr.radius, "8").build());
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(150, view.getMeasuredHeight());
        Bitmap red = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        view.setImageDrawable(new BitmapDrawable(activity.getResources(), red));
        view.layout(0, 0, 300, 150);
        // Drawing into a separate bitmap lets pixels be read: the corner at (0, 0) must be fully
        // transparent after rounding, while the centre keeps the image's red.
        Bitmap out = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        assertEquals(0, Color.alpha(out.getPixel(0, 0)));
        assertEquals(Color.RED, out.getPixel(150, 75));
    }

    @Test
    public void rotationTurnsTwiceThenReportsAndTheCleanSpinNeverEnds() {
        ImageView icon = new ImageView(activity);
        activity.setContentView(icon);
        ImageView[] ended = new ImageView[1];
        // The loop advances the looper 50 ms at a time, for up to 2 s of uptime, until the end
        // callback hands back a view; that view must be the icon itself.
        RotateAnimator.rotateAnim(icon, 100, view -> ended[0] = view);
        long end = SystemClock.uptimeMillis() + 2000;
        while (ended[0] == null && SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertSame(icon, ended[0]);
        // The clean spin is checked through the animation now set on the icon, which must repeat
        // without end.
        RotateAnimator.rotateAnimClean(icon);
        assertEquals(Animation.INFINITE, icon.getAnimation().getRepeatCount());
    }

    @Test
    public void roundedTransformKeepsTheSizeAndMakesCornersTransparent() {
        Bitmap blue = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        // Glide's BitmapPoolAdapter pools nothing, so the transform runs without reused bitmaps;
        // the output must stay 40 by 30, with clear corners and a blue centre.
        Bitmap out = new RoundedCornersTransform(activity).transform(new BitmapPoolAdapter(), blue, 40, 30);
        assertEquals(40, out.getWidth());
        assertEquals(30, out.getHeight());
        assertEquals(0, Color.alpha(out.getPixel(0, 0)));
        assertEquals(Color.BLUE, out.getPixel(20, 15));
    }
}
