/*
 * Contract for the header view of a pull-to-refresh layout. It supplies its real view and spinner
 * style, takes theme colors, and receives callbacks for dragging, release, animator start and end,
 * finish and horizontal drag. isSupportHorizontalDrag reports whether it handles horizontal
 * dragging.
 */
package app.ui;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * 刷新头部接口
 */
public interface RefreshHeader extends RefreshComponent {

    /**
     * 获取真实视图
     */
    @NonNull
    View getView();

    /**
     * 获取变换方式
     */
    @NonNull
    DisplayMode getSpinnerStyle();

    /**
     * 设置主题颜色
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * RestrictTo limits these callbacks to the library, its group and subclasses, and lint flags
     * calls to them from other code.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull RefreshLayout refreshLayout, int headerHeight, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshKernel kernel, int headerHeight, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onEndAnimator(@NonNull RefreshLayout refreshLayout, int headerHeight, int extendHeight);

    /**
     * Unlike the other callbacks, onFinish returns an int to its caller.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 是否支持水平方向拖动
     */
    boolean isSupportHorizontalDrag();

}
