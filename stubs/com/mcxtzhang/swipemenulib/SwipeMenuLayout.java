/*
 * Stand-in for SwipeDelMenuLayout's SwipeMenuLayout (not served): a row whose first child fills
 * the width and whose further children (the menu) lie beyond its right edge, shown when the row is
 * scrolled left; quickClose() scrolls it back at once.
 */
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SwipeMenuLayout extends LinearLayout {
    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void quickClose() {
        scrollTo(0, 0);
    }
}
