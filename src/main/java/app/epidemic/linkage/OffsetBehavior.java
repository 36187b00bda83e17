/*
 * Shifts a CoordinatorLayout child vertically by an offset that survives relayouts: onLayoutChild
 * lays the child out normally, records the top the parent gave it, then reapplies the stored
 * offset from that top.
 */
package app.epidemic.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/** A CoordinatorLayout behavior that moves its view up or down by an offset, kept across layouts. */
public class OffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private V view;
    private int layoutTop;
    private int offset;

    public OffsetBehavior() {
    }

    public OffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        view = child;
        layoutTop = child.getTop();
        applyOffset();
        return true;
    }

    public int getTopAndBottomOffset() {
        return offset;
    }

    /** @return whether the offset changed */
    public boolean setTopAndBottomOffset(int offset) {
        if (this.offset == offset) {
            return false;
        }
        this.offset = offset;
        applyOffset();
        return true;
    }

    private void applyOffset() {
        // Before the first layout there is no view, so a new offset is only stored and is applied
        // at layout.
        if (view != null) {
            // Moves the view by the wanted offset minus its current shift, so the result is right
            // however far it has already moved: with layoutTop 100, current top 130 and offset 50,
            // it moves down 20.
            ViewCompat.offsetTopAndBottom(view, offset - (view.getTop() - layoutTop));
        }
    }
}
