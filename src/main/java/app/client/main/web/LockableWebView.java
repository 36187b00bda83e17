package app.client.main.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

/** The web page's WebView; while scrolling is off it takes every touch, so the page beneath can't be moved. */
public class LockableWebView extends WebView {
    private boolean canScroll = true;

    public LockableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !canScroll || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !canScroll || super.onTouchEvent(event);
    }
}
