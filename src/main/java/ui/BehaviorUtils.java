package ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Reads the CoordinatorLayout behavior of a view. */
public final class BehaviorUtils {
    private BehaviorUtils() {
    }

    /** The view's behavior, or null when it is not a CoordinatorLayout child or has none. */
    public static CoordinatorLayout.Behavior<?> getBehavior(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof CoordinatorLayout.LayoutParams ? ((CoordinatorLayout.LayoutParams) params).getBehavior() : null;
    }
}
