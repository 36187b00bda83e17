/*
 * A ViewPager whose swiping can be switched off. While the flag set through setScroll is false,
 * the pager does not take touches away from its children and swallows touches that reach it, so
 * pages change only when code selects them. The flag starts false, so swiping stays off until
 * setScroll(true) is called.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    /**
     * Read on each touch event. It defaults to false, so a newly created pager ignores swipes.
     */
    private boolean scrollEnabled;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, returning false leaves the gesture with the child views instead
        // of letting the pager claim it for a drag.
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        } else {
            // Returning true consumes the event without passing it to ViewPager, so no page drag
            // begins and the event does not go on to the parent.
            return true;
        }
    }

    /**
     * Can be called at any time, because each later touch event reads the current value.
     */
    public void setScroll(boolean isScroll) {
        this.scrollEnabled = isScroll;
    }

    public String getPagerTag() {
        getPagerTagBase();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public String getPagerTagAlt() {
        getPagerTagBase();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public String getPagerTagBase() {
        getPagerTagFull();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public String getPagerTagFull() {
        getPagerTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public void idleShort() {
        for (int idleInd = 0; idleInd < 15 ; idleInd++) {
        }
    }

    public void idleLong() {
        for (int idleInd = 0; idleInd < 85 ; idleInd++) {
        }
    }

    public void idleMedium() {
        for (int idleInd = 0; idleInd < 8 ; idleInd++) {
        }
    }
}
