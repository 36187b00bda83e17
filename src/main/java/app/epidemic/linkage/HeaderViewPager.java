/*
 * Makes a ViewPager act as a collapsible header inside a CoordinatorLayout: the attached
 * HeaderViewBehavior shifts the pager by an offset between minus the scroll range and 0 as nested
 * vertical scrolls arrive. Every offset the behavior sets is pushed back into the pager through
 * applyOffset, which stores it, tells offset listeners, may start a snap-to-collapsed animation
 * and reports full collapse. animateCollapse and animateExpand drive that same path through one
 * shared ValueAnimator whose frames reach the behavior via BehaviorAnimCallback or
 * BehaviorOffsetCallback.
 */
package app.epidemic.linkage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ScrollingView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import app.weather.main.module.core.config.ConfigReceiverHost;

import com.google.gson.Gson;

import ui.BehaviorUtils;
import app.ui.StringDecoder2;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

@CoordinatorLayout.DefaultBehavior(HeaderViewPager.HeaderViewBehavior.class)
public class HeaderViewPager extends ViewPager {
    /**
     * Created on first use and reused for both directions; only one offset animation runs at a
     * time.
     */
    @Nullable
    private ValueAnimator offsetAnimator;
    private OffsetCallback<Integer> offsetCallback;
    private List<ScrollingListener> scrollingListeners;
    @Nullable
    private ScrollToBottomListener scrollToBottomListener;
    private ScrollViewFinder scrollViewFinder = HeaderViewPager::isScrollable;
    /**
     * Pixels of the pager that stay visible when fully collapsed; subtracted from the measured
     * height to give the scroll range.
     */
    private int keepHeight = 0;
    private int offset;
    private float suckTop = 0.75F;
    private List<OffsetChangeListener> offsetListeners = new ArrayList<>();
    private boolean linkageEnabled = true;

    public HeaderViewPager(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * These static bridges let HeaderViewBehavior and the two callbacks reach private members;
     * both offsetBehavior methods end in behavior.setTopAndBottomOffset, which loops back into
     * this class through applyOffset.
     */
    public static void notifyScrolling(HeaderViewPager headerViewPager) {
        headerViewPager.dispatchScrolling();
    }

    public static void applyOffset(HeaderViewPager headerViewPager, int offset) {
        headerViewPager.setOffsetChange(offset);
    }

    public HeaderViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static void offsetBehaviorCallback(HeaderViewBehavior behavior, Integer offset, float fraction) {
        setBehaviorOffsetFromCallback(behavior, offset, fraction);
    }

    public static void offsetBehaviorAnim(HeaderViewBehavior behavior, Integer offset, float fraction) {
        setBehaviorOffsetFromAnim(behavior, offset, fraction);
    }

    public void init() {
    }

    public void spinIdle() {
        for (int i = 0 ; i < 71 ; i++){}
    }

    public void spinWait() {
        for (int i = 0 ; i < 68 ; i++){}
    }

    public void spinPause() {
        for (int i = 0 ; i < 91 ; i++){}
    }

    // Snaps the header fully collapsed once the scrolled fraction reaches suckTop.
    private void checkSuckTop() {
        // A suckTop of 0 turns snapping off. With a range of 600 and an offset of -450 the ratio
        // is 0.75, which meets the default and starts animateCollapse; at -300 the ratio is 0.5
        // and nothing happens.
        if (this.suckTop > 0.0F) {
            int offsetAbs = Math.abs(offset);
            int range = this.getScrollRange();
            // Already fully collapsed, so there is nothing to snap; this also returns before
            // dividing when both the offset and the range are 0.
            if (offsetAbs == range) {
                return;
            }

            float ratio = (float) offsetAbs / (float) range;
            if (ratio >= this.suckTop) {
                animateCollapse();
            }
        }
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * match in child order, or null when the subtree has none.
     */
    private View findScrollView(View view) {
        if (view == null) {
            return null;
        }

        if (this.scrollViewFinder.isScrollView(view)) {
            return view;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();

            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                View scrollView = findScrollView(child);
                if (scrollView != null) {
                    return scrollView;
                }
            }
        }

        return null;
    }

    private static boolean isScrollable(View view) {
        return view instanceof ScrollView || view instanceof ScrollingView;
    }

    private static void setBehaviorOffsetFromAnim(HeaderViewBehavior behavior, Integer offset, float fraction) {
        behavior.setTopAndBottomOffset(offset);
    }

    private void onAnimationUpdate(ValueAnimator anim) {
        float fraction = anim.getAnimatedFraction();
        int value = (Integer) anim.getAnimatedValue();
        if (this.offsetCallback != null) {
            this.offsetCallback.call(value, fraction);
        }

    }

    private static void setBehaviorOffsetFromCallback(HeaderViewBehavior behavior, Integer offset, float fraction) {
        behavior.setTopAndBottomOffset(offset);
    }

    private void dispatchScrolling() {
        if (this.scrollingListeners != null) {
            // Walks backwards so a listener that removes itself while being called does not cause
            // the next one to be skipped.
            for (int i = this.scrollingListeners.size() - 1; i >= 0; --i) {
                this.scrollingListeners.get(i).onScrolling();
            }
        }

    }

    private void startOffsetAnimation(int from, int to, OffsetCallback<Integer> callback) {
        if (this.offsetAnimator == null) {
            this.offsetAnimator = ValueAnimator.ofInt(0, 0);
            this.offsetAnimator.setDuration(200L);
            this.offsetAnimator.setRepeatCount(0);
            this.offsetAnimator.setRepeatMode(ValueAnimator.RESTART);
            this.offsetAnimator.setInterpolator(new DecelerateInterpolator());
            this.offsetAnimator.addUpdateListener(this::onAnimationUpdate);
        } else if (this.offsetAnimator.isRunning()) {
            return;
        }

        this.offsetCallback = callback;
        this.offsetAnimator.setIntValues(from, to);
        this.offsetAnimator.start();
    }

    private View getCurrentScrollView() {
        View view = getCurrentShowView();
        return findScrollView(view);
    }

    /**
     * Pages sit side by side, and the one whose left x equals the pager's scroll x plus left
     * padding is the one aligned with the visible area; the pager itself is returned when no child
     * matches.
     */
    private View getCurrentShowView() {
        for (int i = 0, c = this.getChildCount() ; i < c ; i++) {
            View child = this.getChildAt(i);
            if (child.getX() == (float) (this.getScrollX() + this.getPaddingLeft())) {
                return child;
            }
        }

        return this;
    }

    private void setOffsetChange(int offset) {
        this.offset = offset;

        // Listeners hear of the change first, in reverse order of addition; the snap check and the
        // full-collapse report then run on the stored offset.
        for (int i = this.offsetListeners.size() - 1; i >= 0; --i) {
            this.offsetListeners.get(i).onOffsetChanged(this, offset);
        }

        this.checkSuckTop();
        if (this.isFullyCollapsed() && this.scrollToBottomListener != null) {
            this.scrollToBottomListener.onScrollToBottom();
        }

    }

    public boolean isFullyCollapsed() {
        int range = this.getScrollRange();
        // A range of 0, as with linkage disabled, never counts as collapsed, so a resting offset
        // of 0 does not report reaching the bottom.
        if (range == 0) {
            return false;
        }
        return Math.abs(this.offset) == range;
    }

    /**
     * Animates from the behavior's current offset to minus the scroll range; the cast needs the
     * pager's behavior to be a HeaderViewBehavior, and the call has no effect while another offset
     * animation runs.
     */
    public void animateCollapse() {
        HeaderViewBehavior behavior = (HeaderViewBehavior) BehaviorUtils.getBehavior(this);
        startOffsetAnimation(behavior.getTopAndBottomOffset(), -behavior.getScrollRange(this), new BehaviorAnimCallback(behavior));
    }

    public void animateExpand() {
        HeaderViewBehavior behavior = (HeaderViewBehavior) BehaviorUtils.getBehavior(this);
        startOffsetAnimation(behavior.getTopAndBottomOffset(), 0, new BehaviorOffsetCallback(behavior));
        // The page content is sent to its top at once, even when the expand animation was dropped;
        // scroll views scroll fully up, any other found view jumps to 0,0.
        View scrollView = this.getCurrentScrollView();
        if (scrollView instanceof NestedScrollView) {
            ((NestedScrollView) scrollView).fullScroll(View.FOCUS_UP);
        } else if (scrollView instanceof ScrollView) {
            ((ScrollView) scrollView).fullScroll(View.FOCUS_UP);
        } else if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }

    }

    /**
     * Adding the same listener twice keeps one entry, but each call still reports the current
     * offset to it at once, so a new listener starts in sync.
     */
    public void addOnOffsetChangeListener(OffsetChangeListener listener) {
        if (!this.offsetListeners.contains(listener)) {
            this.offsetListeners.add(listener);
        }

        listener.onOffsetChanged(this, this.offset);
    }

    public void addOnScrollingListener(ScrollingListener listener) {
        if (this.scrollingListeners == null) {
            this.scrollingListeners = new ArrayList<>();
        }

        this.scrollingListeners.add(listener);
    }

    public  String describeBeta() {
        describeEpsilon();
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public  String describeDelta() {
        describeAlpha();
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public  String describeEpsilon() {
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public  String describeGamma() {
        describeDelta();
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public  String describeAlpha() {
        describeEpsilon();
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    /**
     * Answers for the current page's scrolling view, so the behavior's canScrollVertically(1) asks
     * whether that content can still scroll down.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        View currentShowView = this.getCurrentShowView();
        View scrollView = findScrollView(currentShowView);
        return scrollView != null ? scrollView.canScrollVertically(direction) : super.canScrollVertically(direction);
    }

    public int getKeepHeight() {
        return this.keepHeight;
    }

    /**
     * With linkage off the range is 0, which makes scrollAndClamp refuse every move. Otherwise a
     * measured height of 800 and keepHeight 200 give 600, so the offset runs from -600 to 0.
     */
    public int getScrollRange() {
        if (!this.linkageEnabled) {
            return 0;
        } else {
            return this.getMeasuredHeight() - this.getKeepHeight();
        }
    }

    public void removeOnScrollingListener(ScrollingListener listener) {
        if (this.scrollingListeners != null) {
            this.scrollingListeners.remove(listener);
        }

    }

    public void setKeepHeight(int keepHeight) {
        this.keepHeight = keepHeight;
        requestLayout();
    }

    public void setLinkageEnable(boolean linkageEnable) {
        this.linkageEnabled = linkageEnable;
    }

    public void setOnFindScrollView(ScrollViewFinder finder) {
        this.scrollViewFinder = finder;
    }

    public void setOnScrollToBottomListener(ScrollToBottomListener scrollToBottomListener) {
        this.scrollToBottomListener = scrollToBottomListener;
    }

    /**
     * Clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0, which disables snapping.
     */
    public void setSuckTop(float suckTop) {
        this.suckTop = MathUtils.clamp(suckTop, 0.0F, 1.0F);
    }

    public static final class HeaderViewBehavior<V extends HeaderViewPager> extends OffsetBehavior<V> {
        private boolean touchInTopArea = false;
        /**
         * Captured during measurement; until then offsets are not forwarded to the pager and
         * scrolling listeners are not notified.
         */
        public V headerView;

        @Override
        public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
            this.syncHeaderView();
            if (!ConfigReceiverHost.isEnabled()) {
                return false;
            } else {
                // Bit 2 is the vertical scroll axis. Nothing is accepted while ConfigReceiverHost
                // reports disabled, and once collapsed nested scrolls are refused, so the header
                // comes back by other means such as animateExpand.
                return (axes & 2) != 0 && !this.isCollapsed(child);
            }
        }

        /**
         * With a scroll range of 0 and an offset of 0 this is true, unlike the pager's
         * isFullyCollapsed, so consumeScroll then takes nothing.
         */
        public final boolean isCollapsed(V child) {
            return -this.getScrollRange(child) == this.getTopAndBottomOffset();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
            int ai = ev.getAction();
            if (ai == MotionEvent.ACTION_DOWN || ai == MotionEvent.ACTION_MOVE) {
                this.syncHeaderView();
            }

            if (ai == MotionEvent.ACTION_DOWN) {
                // Visible header height: for a height of 800 shifted by -300 it is 500, so a down
                // event at y 450 counts as inside the header and one at 520 does not.
                int h = child.getHeight() - Math.abs(this.getTopAndBottomOffset());
                this.touchInTopArea = ev.getY() <= (float) h;
            }

            return super.onInterceptTouchEvent(parent, child, ev);
        }

        @Override
        public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
            this.syncHeaderView();
            if (dy != 0) {
                int min = -this.getScrollRange(child);
                boolean scroll = child.canScrollVertically(1);
                // At top 0 the header takes the scroll only when the current page cannot scroll
                // further down. Otherwise a positive dy that began over the header while the page
                // can still scroll is left to the page, and every other case moves the header
                // first.
                if (child.getTop() == 0) {
                    if (!scroll) {
                        consumed[1] = this.consumeScroll(coordinatorLayout, child, dy, min, 0);
                    }
                } else if (dy > 0 && scroll && this.touchInTopArea) {
                } else {
                    consumed[1] = this.consumeScroll(coordinatorLayout, child, dy, min, 0);
                }

            }
        }

        private String toJson2(@NonNull int[] consumed) {
            return new Gson().toJson(consumed);
        }

        @Override
        public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull V child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
            this.headerView = child;
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            // For WRAP_CONTENT the pager is measured with an UNSPECIFIED height spec, so it gets
            // its content's full height instead of being limited by the parent; returning true
            // tells CoordinatorLayout the child is measured.
            if (params.height == -2) {
                int h = View.MeasureSpec.makeMeasureSpec(0, 0);
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, h, heightUsed);
                return true;
            } else {
                return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
            }
        }

        private String describe(@NonNull Object obj) {
            return MessageFormat.format(StringDecoder2.decode(""), obj.getClass().getSimpleName(), Integer.toHexString(System.identityHashCode(obj)));
        }

        @Override
        public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
            // Scroll the content could not use moves the header, and the amount taken is reported
            // in consumed[1].
            if (dyUnconsumed != 0) {
                int min = -this.getScrollRange(child);
                consumed[1] = this.consumeScroll(coordinatorLayout, child, dyUnconsumed, min, 0);
            }

        }

        @Override
        public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
            return super.onTouchEvent(parent, child, ev);
        }

        /**
         * The target is the current offset minus dy: at -100 with dy 50 it is -150, then clamped
         * to min..max. A collapsed header consumes nothing.
         */
        public final int consumeScroll(CoordinatorLayout coordinatorLayout, V child, int dy, int min, int max) {
            return this.isCollapsed(child) ? 0 : this.scrollAndClamp(coordinatorLayout, child, this.getTopAndBottomOffset() - dy, min, max);
        }

        public int scrollAndClamp(CoordinatorLayout coordinatorLayout, V child, int newOffset, int min, int max) {
            int oldOffset = this.getTopAndBottomOffset();
            // Moves only when the range is non-zero and the offset is already in bounds. With min
            // -600, old -580 and target -630, the offset becomes -600 and 20 is reported consumed.
            if (min != 0 && oldOffset >= min && oldOffset <= max) {
                newOffset = MathUtils.clamp(newOffset, min, max);
                if (oldOffset != newOffset) {
                    this.setTopAndBottomOffset(newOffset);
                    return oldOffset - newOffset;
                }
            }

            return 0;
        }

        private void syncHeaderView() {
            if (this.headerView != null) {
                HeaderViewPager.notifyScrolling(this.headerView);
            }

        }

        public int getScrollRange(@NonNull View v) {
            return v instanceof HeaderViewPager ? ((HeaderViewPager) v).getScrollRange() : v.getMeasuredHeight();
        }

        @Override
        public boolean setTopAndBottomOffset(int offset) {
            // The pager is told before the superclass call, so its offset listeners, snap check
            // and bottom report run for every offset, whether from scrolling or from an animation.
            if (this.headerView != null) {
                HeaderViewPager.applyOffset(this.headerView, offset);
            }

            return super.setTopAndBottomOffset(offset);
        }

        public HeaderViewBehavior() {
        }

        public HeaderViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public interface OffsetChangeListener {
        void onOffsetChanged(HeaderViewPager view, int offset);
    }

    public interface ScrollingListener {
        void onScrolling();
    }

    public interface ScrollToBottomListener {
        void onScrollToBottom();
    }

    public interface ScrollViewFinder {
        boolean isScrollView(View view);
    }

    @FunctionalInterface
    public interface OffsetCallback<T> {
        void call(T object, float fraction);
    }
}
