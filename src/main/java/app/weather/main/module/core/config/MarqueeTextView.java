/*
 * A single-line TextView that keeps its marquee scrolling without holding real input focus. Every
 * constructor runs the same setup. The focus overrides make the view always report focus and
 * swallow focus and window-focus losses, because TextView runs its marquee only while it considers
 * itself focused.
 */
package app.weather.main.module.core.config;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shared by all three constructors, so inflated and code-built instances are configured alike.
     */
    private void initView() {
        // 设置markqueue一直滚动
        setFocusable(true);
        setFocusableInTouchMode(true);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public String classNameTwice() {
        classNameDoubled();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameDoubled() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls classNameTwice, which calls classNameDoubled, then returns the simple name twice, as
     * in MarqueeTextViewMarqueeTextView.
     */
    public String classNameRepeated() {
        classNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Always true, so TextView's marquee logic treats this view as focused even when another view
     * owns focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Only focus gains reach the superclass. Dropping losses keeps the marquee from stopping
        // when focus moves elsewhere.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // The same applies to window focus: losing it is never passed to the superclass.
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    public void idleLoopA() {
        for (int idleJ0 = 0; idleJ0 < 72; idleJ0++) {
        }
    }

    public void idleLoopB() {
        for (int idleK1 = 0; idleK1 < 50; idleK1++) {
        }
    }

    public void idleLoopC() {
        for (int idleL2 = 0; idleL2 < 41; idleL2++) {
        }
    }
}
