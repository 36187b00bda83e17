/*
 * Contract for a container that adds a pull-down refresh header and a pull-up load-more footer
 * around a content view. Every setter returns the layout itself so calls can be chained, while the
 * is-, get- and auto- methods report or trigger state. Listeners, header, footer and content are
 * attached through setters. The finishRefresh and finishLoadMore variants end an operation,
 * optionally after a delay in milliseconds, with a success flag and a no-more-data mark.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 下拉刷新、上拉加载布局的接口
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setRefreshListenerProxy(OperateListenerProxy onOperateListenerProxy);

    /**
     * True while a refresh runs; isLoading is the load-more counterpart.
     */
    boolean isRefreshing();

    RefreshLayout setRefreshContent(@NonNull View content);

    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    RefreshLayout setOnRefreshListener(RefreshListener listener);

    /**
     * 手势拖动时的阻尼效果，0~1
     */
    RefreshLayout setDragRate(@FloatRange(from = 0.0, to = 1.0) float rate);

    RefreshLayout setHeaderHeight(float dp);

    RefreshLayout setOnLoadMoreListener(LoadMoreListener listener);

    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    RefreshLayout setOnMultiPurposeListener(MultiPurposeListener listener);

    /**
     * 完成刷新
     */
    RefreshLayout finishRefresh();

    RefreshLayout setEnableFooterTranslationContent(boolean enabled);

    RefreshLayout setOnStateChangedListener(StateChangedListener listener);

    /**
     * 自动刷新
     */
    boolean autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly);

    /**
     * 完成加载
     */
    RefreshLayout finishLoadMore();

    RefreshLayout setFooterHeight(float dp);

    /**
     * 设置回弹动画时长
     */
    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setHeaderTriggerRate(@FloatRange(from = 0.0, to = 1.0) float rate);

    RefreshLayout setHeaderTranslationY(float translation);

    RefreshLayout setEnablePureScrollMode(boolean enabled);

    /**
     * 设置主体颜色（资源ID）
     */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    /**
     * This overload also passes a width and height for the footer; setRefreshFooter(footer) takes
     * the footer alone.
     */
    RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer, int width, int height);

    boolean isLoading();

    RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled);

    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled);

    RefreshLayout setEnableClipHeaderWhenFixedBehind(boolean enabled);

    /**
     * Checks the state by an int, while getState returns a RefreshState value.
     */
    boolean isStateAt(int state);

    /**
     * 完成刷新
     *
     * @param delayed 延迟一段时间来完成刷新(单位毫秒)
     */
    RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData);

    RefreshLayout setEnableClipFooterWhenFixedBehind(boolean enabled);

    RefreshLayout setEnableNestedScrolling(boolean enabled);

    RefreshLayout setFooterTranslationY(float translation);

    RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer);

    boolean isEnableRefresh();

    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    RefreshLayout setDisableContentWhenLoading(boolean disable);

    @Deprecated
    RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled);

    /**
     * 完成加载并且标记没有更多数据
     */
    RefreshLayout finishLoadMoreWithNoData();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout resetNoMoreData();

    /**
     * Limited to 1 to 10 by its annotation, unlike the 0 to 1 drag and trigger rates.
     */
    RefreshLayout setHeaderMaxDragRate(@FloatRange(from = 1.0, to = 10.0) float rate);

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout setRefreshContent(@NonNull View content, int width, int height);

    RefreshLayout closeFooter();

    RefreshLayout setFooterMaxDragRate(@FloatRange(from = 1.0, to = 10.0) float rate);

    boolean isEnableLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishRefreshWithNoData();

    /**
     * 完成加载
     *
     * @param delayed 延迟一段时间来完成加载(单位毫秒)
     */
    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);

    /**
     * 设置回弹显示插值器
     */
    RefreshLayout setReboundInterpolator(@NonNull Interpolator interpolator);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header, int width, int height);

    RefreshLayout setFooterTriggerRate(@FloatRange(from = 0.0, to = 1.0) float rate);

    @NonNull
    ViewGroup getLayout();

    /**
     * May be null, so check before use.
     */
    @Nullable
    RefreshFooter getRefreshFooter();

    /**
     * May be null, like getRefreshFooter.
     */
    @Nullable
    RefreshHeader getRefreshHeader();

    /**
     * 获取状态
     */
    @NonNull
    RefreshState getState();

    /**
     * 自动加载
     */
    boolean autoLoadMore(int delayed, int duration, float dragRate, boolean animationOnly);

    /**
     * 设置主题颜色
     */
    RefreshLayout setPrimaryColors(@ColorInt int... primaryColor);
}
