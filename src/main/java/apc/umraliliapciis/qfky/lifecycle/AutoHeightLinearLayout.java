/*
 * Abstract LinearLayout that watches global layout passes and tells a LayoutCallback when its
 * measured height changes. The constructor registers one OnGlobalLayoutListener through
 * initMeasureListener. On each pass the listener forces a measure on the first pass or after
 * markNeedReMeasure, and separately compares the current measured height with the last recorded
 * one. mHasUpdatedHeight holds the height last reported, so the callback fires once per distinct
 * height. No callback fires until setILayoutCallBack has been called, and the listener is removed
 * in onDetachedFromWindow.
 */
package apc.umraliliapciis.qfky.lifecycle;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>
 * 可以自动调整自己高度的LinearLayout
 */
public abstract class AutoHeightLinearLayout extends LinearLayout {
    /**
     * Created once and kept, so the same instance can be passed to removeOnGlobalLayoutListener on
     * detach.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    /**
     * 上一次测量的高度，考虑了显示与不显示
     */
    private int mLastMeasuredHeight;
    private LayoutCallback mLayoutCallback;
    /**
     * False until the first layout pass that runs with a callback set, and that pass always forces
     * a measure.
     */
    private boolean mHasMeasuredOnce;
    private boolean mNeedReMeasure;
    /**
     * Log tag, taken from the runtime subclass so that each concrete layout logs under its own
     * name.
     */
    private String className = getClass().getSimpleName();
    /**
     * 已经更新回调的高度
     */
    private int mHasUpdatedHeight;

    public AutoHeightLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public AutoHeightLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoHeightLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMeasureListener();
    }

    /**
     * 标记需要重新测量，比如子View可见或隐藏了，就需要
     */
    public void markNeedReMeasure() {
        // Takes effect on the next global layout pass, which forces a measure and reports the new
        // height if it differs from the last one reported.
        mNeedReMeasure = true;
    }

    /**
     * 初始化测量监听，在构造函数调用
     */
    public void initMeasureListener() {
        // Starting from 0 makes the height-change branch below record the first measured height
        // even when no re-measure was requested.
        mLastMeasuredHeight = 0;
        if (mOnGlobalLayoutListener == null) {
            className = getClass().getSimpleName();
            mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Without a callback the pass returns before measuring, so no height is
                    // recorded before setILayoutCallBack is called.
                    if (mLayoutCallback == null) {
                        return;
                    }

                    // 由于onGlobalLayout调用比较频繁, 非第一次测量那么只有在 显示与隐藏控件 才会做处理
                    if (!mHasMeasuredOnce || mNeedReMeasure) {
                        Log.d(className, "onGlobalLayout handleCesuanData: hasMeasureOnce: " +
                                mHasMeasuredOnce + " ,needReMeasure:" + mNeedReMeasure);

                        // 确保layout已经初始化好
                        measure(0, 0);

                        // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredHeight is the
                        // content's natural height. Only an explicit re-measure request reports
                        // from here; the first pass reports through the branch below.
                        if (mNeedReMeasure) {
                            mLastMeasuredHeight = getMeasuredHeight();
                            if (mLayoutCallback != null
                                    && mLastMeasuredHeight != mHasUpdatedHeight) {
                                Log.d(className, "onGlobalLayout handleCesuanData: mLastMeasuredHeight: "
                                        + mLastMeasuredHeight + " ,mHasUpdatedHeight:" + mHasUpdatedHeight);
                                mHasUpdatedHeight = mLastMeasuredHeight;
                                mLayoutCallback.onLayoutReady();
                            }
                        }

                        // Clearing both flags here means each markNeedReMeasure call forces
                        // exactly one extra measure.
                        mHasMeasuredOnce = true;
                        mNeedReMeasure = false;
                    }

                    // 此分支处理的是数据变化导致的高度变化
                    if (mLastMeasuredHeight != getMeasuredHeight() || mLastMeasuredHeight == 0) {
                        Log.d(className, "onGlobalLayout handleCesuanData: getMeasuredWidth: " +
                                getMeasuredWidth() + " ,getMeasuredHeight:" + getMeasuredHeight());
                        mLastMeasuredHeight = getMeasuredHeight();
                        if (mLayoutCallback != null
                                && mLastMeasuredHeight != mHasUpdatedHeight) {
                            mHasUpdatedHeight = mLastMeasuredHeight;
                            mLayoutCallback.onLayoutReady();
                        }
                    }
                }
            };
        }
        if (mOnGlobalLayoutListener != null) {
            getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    /**
     * 获取上一次测量高度, 如果自身的 visibility 为 gone, 则高度为0
     *
     * @return 高度
     */
    public int getLastMeasuredHeight() {
        // A GONE layout takes no space, so callers get 0 while the stored height is kept for when
        // the layout is shown again.
        if (getVisibility() == GONE) {
            return 0;
        }
        return mLastMeasuredHeight;
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the listener that was added in the constructor, so the tree observer stops
        // calling back into this view after detach.
        if (mOnGlobalLayoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
        super.onDetachedFromWindow();
    }

    /**
     * 设置测量和布局完成的回调
     *
     * @param layoutCallback 回调
     */
    public void setILayoutCallBack(LayoutCallback layoutCallback) {
        this.mLayoutCallback = layoutCallback;
    }

    /**
     * Fired from onGlobalLayout each time a newly measured height differs from the last one
     * reported; read the value through getLastMeasuredHeight.
     */
    public interface LayoutCallback {
        void onLayoutReady();
    }
}
