/*
 * Shows a loaded ad view in the given container, emptying it first so that a reload swaps the ad
 * instead of stacking views.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;

import common.OnViewLoadedListener;

/** Puts a loaded ad's view into its container. */
public class AdContainerListener implements OnViewLoadedListener {
    private final ViewGroup container;

    public AdContainerListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onLoaded(View view) {
        container.removeAllViews();
        container.addView(view);
    }
}
