/*
 * Stand-in for ConsecutiveScrollerLayout of the ConsecutiveScroller library (not served by any registry
 * here): lays its children out in one column. The library's joined scrolling of nested scrolling
 * children is not reproduced.
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConsecutiveScrollerLayout extends LinearLayout {
    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
