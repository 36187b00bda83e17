/*
 * A full-window layout that watches taps outside one marked content view. On a down event that
 * lands outside the content view's hit rectangle, it calls the cancel listener and consumes the
 * event. Any other touch goes to the normal LinearLayout handling.
 */
package com.bytedance.sdk.dp.core.view.dislike;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/** The dislike dialog's full-window root: a touch outside the content box cancels. */
public class DPDislikeDialogLinear extends LinearLayout {
    private View listenerView;
    private Listener listener;

    public DPDislikeDialogLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListenerView(View view) {
        listenerView = view;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both the listener and the content view must be set; until then taps are handled as
        // usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null && listenerView != null) {
            Rect box = new Rect();
            // The hit rectangle is given in the parent's coordinates, which match the event's only
            // when the content view is a direct child of this layout.
            listenerView.getHitRect(box);
            if (!box.contains((int) event.getX(), (int) event.getY())) {
                listener.onCancel();
                // Consuming the down event keeps the rest of that gesture from going on to further
                // handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface Listener {
        void onCancel();
    }
}
