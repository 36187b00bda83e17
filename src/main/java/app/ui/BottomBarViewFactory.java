/*
 * Builds a view tree in code. A FrameLayout root holds a fragment container with -1 for both
 * dimensions, then a NavigationBarFactory view pinned to the bottom edge, and each child gets a
 * resource id so other code can find it.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.sdk.h.m.R;

public class BottomBarViewFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        Resources res = context.getResources();
        FrameLayout content = new FrameLayout(context);
        FrameLayout fragmentHolder = new FrameLayout(context);
        FrameLayout.LayoutParams fragmentHolderLp = new FrameLayout.LayoutParams(-1, -1);
        fragmentHolder.setId(R.id.hhsscc_ds45);
        fragmentHolder.setLayoutParams(fragmentHolderLp);
        content.addView(fragmentHolder);
        NavigationBarFactory nav = new NavigationBarFactory();
        View navView = nav.createView(context);
        // The bar height is 48 passed through TypedValue.applyDimension with unit 1 and the
        // display metrics, then truncated to an int pixel count.
        FrameLayout.LayoutParams navLp = new FrameLayout.LayoutParams(-1, (int) TypedValue.applyDimension(1, 48, res.getDisplayMetrics()));
        navView.setId(R.id.hhsscc_da3);
        navLp.gravity = Gravity.BOTTOM;
        navView.setLayoutParams(navLp);
        // This child is added after the fragment holder, and a FrameLayout draws later children on
        // top, so the bar covers the bottom of the container where they overlap.
        content.addView(navView);
        return content;
    }
}
