/*
 * RelativeLayout that inspects every touch in dispatchTouchEvent and turns vertical drags into
 * ScrollListener calls before its children see them. On DOWN it records the start point. On MOVE a
 * mostly vertical drag goes to onScrollStart when it moves down and to onVerticalScroll when it
 * moves up; if the listener accepts, the event is consumed and a 240 ms window opens during which
 * later moves and the UP are swallowed. On UP it computes the vertical velocity, reports fast
 * upward flings, then calls onScrollEnd. The VelocityTracker is obtained on construction or attach
 * and recycled on detach.
 */
package apc.umraliliapciis.qfky.lifecycle;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class ScrollCalendarLayout extends RelativeLayout {

    private ScrollListener scrollListener;


    private float lastTouchX;
    private float lastTouchY;
    private float touchSlop;

    /**
     * Length in milliseconds of the window after an accepted scroll in which MOVE and UP events
     * are consumed.
     */
    private final long animateDelay = 240;
    /**
     * 0 means no window is open; otherwise it holds the time at which a listener last accepted a
     * scroll.
     */
    private long animateStartTime;
    private VelocityTracker velocityTracker;
    private int maxFlingVelocity;

    public ScrollCalendarLayout(Context context) {
        this(context, null);
    }

    public ScrollCalendarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollCalendarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        velocityTracker = VelocityTracker.obtain();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When locked, no tracking or listener calls happen and every event goes straight to
        // normal dispatch.
        if (scrollListener != null && scrollListener.isScrollLocked()) {
            return super.dispatchTouchEvent(ev);
        }
        // Every unlocked event feeds the tracker, so the velocity computed on UP reflects the
        // recent drag.
        velocityTracker.addMovement(ev);


        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchY = ev.getY();
                lastTouchX = ev.getX();
                if (scrollListener != null) {
                    scrollListener.onTouchDown();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // While the listener reports not expanded, every move is consumed here and never
                // reaches the children or the scroll checks below.
                if (scrollListener != null && !scrollListener.isExpanded()) {
                    return true;
                }
                // Example: a scroll was accepted at t and a move arrives at t+100 ms, so it is
                // consumed. The first move at or after t+240 ms clears the timer and is handled
                // normally.
                if (animateStartTime > 0) {
                    if (System.currentTimeMillis() - animateStartTime < animateDelay) {
                        return true;
                    } else {
                        animateStartTime = 0;
                    }
                }

                // Offsets are measured from the DOWN point, because lastTouchX and lastTouchY are
                // only set on ACTION_DOWN. For example, down at y 100 and now at y 160 gives
                // movedY 60.
                float movedY = ev.getY() - lastTouchY;
                float movedX = ev.getX() - lastTouchX;

                float rate = 0;
                // rate is |dy| / |dx|. For example, dx 10 and dy 30 give 3. A purely vertical move
                // (dx 0) counts as vertical.
                if (movedX != 0) rate = Math.abs(movedY) / Math.abs(movedX);
                else if (movedY != 0) rate = 1;

                Log.d("TAG", "scrollCalendarLayout dispatchTouchEvent: rate:" + rate + " ,diffY:" + movedY + " ,mBeginAnimateTime:" + animateStartTime);

                // rate >= 1 means |dy| >= |dx|, so a 45-degree drag such as dx 20, dy 20 still
                // counts as vertical.
                if (rate >= 1) {
                    // Finger moving down (positive y) asks onScrollStart. A true return consumes
                    // the event and opens the swallow window.
                    if (movedY > 0) {
                        if (scrollListener != null && scrollListener.onScrollStart(ev)) {
                            animateStartTime = System.currentTimeMillis();
                            return true;
                        }
                    }
                    // Finger moving up (negative y) asks onVerticalScroll with the negative
                    // offset, and a true return has the same effect as above.
                    if (movedY < 0) {
                        if (scrollListener != null && scrollListener.onVerticalScroll(ev, movedY)) {
                            animateStartTime = System.currentTimeMillis();
                            return true;
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {

                if (scrollListener != null) {
                    VelocityTracker tracker = velocityTracker;
                    // Units of 1000 give pixels per second, capped at the system maximum fling
                    // velocity.
                    tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float _YVelocity = tracker.getYVelocity();

                    Log.d("TAG", "scrollCalendarLayout dispatchTouchEvent: _YVelocity:" + _YVelocity);

                    // Negative y velocity means upward. Only upward flings faster than 100 px/s
                    // are reported, as a positive speed: -850 becomes 850. onScrollEnd follows in
                    // every case.
                    if (_YVelocity < -100) {
                        scrollListener.onFling(Math.abs(_YVelocity));
                    }

                    scrollListener.onScrollEnd();
                }

                // An UP inside the window is consumed, but only after the listener has already
                // been told about the fling and the end of the scroll.
                if (animateStartTime > 0) {
                    if (System.currentTimeMillis() - animateStartTime < animateDelay) {
                        return true;
                    } else {
                        animateStartTime = 0;
                    }
                }
                break;
            }
        }


        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach recycles the tracker, so a view attached again gets a fresh one here.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nulled after recycling so that onAttachedToWindow knows to obtain a new tracker.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * With a null listener the checks above are skipped and every event falls through to normal
     * dispatch.
     */
    public void setIEvent(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * isScrollLocked disables all handling. isExpanded returning false makes the layout consume
     * every move. The boolean results of onScrollStart and onVerticalScroll decide whether a move
     * is consumed.
     */
    public interface ScrollListener {
        boolean isExpanded();

        boolean isScrollLocked();

        void onTouchDown();

        void onScrollEnd();

        boolean onScrollStart(MotionEvent event);

        boolean onVerticalScroll(MotionEvent event, float movedY);

        void onFling(float velocity);
    }


}
