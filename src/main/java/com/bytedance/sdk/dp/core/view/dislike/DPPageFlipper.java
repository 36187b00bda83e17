/*
 * A FrameLayout that holds dislike pages as children in the order they were added. attach shows
 * only the first child, hides the others, and reports page 0 to the listener. getPageOffset gives
 * a page's height, measuring a page that has no height yet.
 */
package com.bytedance.sdk.dp.core.view.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the dislike pages (each page adds its own view) and shows the first of them. */
public class DPPageFlipper extends FrameLayout implements PageController {
    public DPPageFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void attach(int pageCount, Listener listener, boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            // GONE hides the other pages and also removes them from layout.
            getChildAt(i).setVisibility(i == 0 ? VISIBLE : GONE);
        }
        // Reported as a change from page 0 to page 0, because attach always starts on the first
        // page.
        listener.onPageChanged(0, 0, pageCount);
    }

    @Override
    public int getPageOffset(int pageId) {
        // A page id that is negative or past the last child gives an offset of 0.
        View page = pageId >= 0 && pageId < getChildCount() ? getChildAt(pageId) : null;
        if (page == null) {
            return 0;
        }
        // A FrameLayout skips GONE children when it measures, so hidden pages still have height 0
        // here; an UNSPECIFIED measure gives their natural height.
        if (page.getMeasuredHeight() == 0) {
            page.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return page.getMeasuredHeight();
    }
}
