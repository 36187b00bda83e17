/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which is
 * not served. It is the app's RefreshLayout: it records the switches, the listeners, the header and
 * footer and how the last refresh or load ended, and draws its children as a FrameLayout. There is no
 * drag: autoRefresh/autoLoadMore stand for the user's pull and call the listeners with this layout.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.ui.LoadMoreListener;
import app.ui.MultiPurposeListener;
import app.ui.OperateListenerProxy;
import app.ui.RefreshFooter;
import app.ui.RefreshHeader;
import app.ui.RefreshLayout;
import app.ui.RefreshListener;
import app.ui.StateChangedListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;
    public RefreshListener refreshListener;
    public LoadMoreListener loadMoreListener;
    public RefreshState state = RefreshState.None;
    /** Whether the last refresh or load ended well. */
    public boolean success;
    public boolean noMoreData;
    private RefreshHeader header;
    private RefreshFooter footer;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly) {
        // Unlike the library, which starts a refresh only from the None state, this stub refuses
        // only while already refreshing, and it ignores delayed, duration and dragRate, calling
        // onRefresh at once on the caller's thread.
        if (!enableRefresh || state == RefreshState.Refreshing) {
            return false;
        }
        state = RefreshState.Refreshing;
        if (refreshListener != null && !animationOnly) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore(int delayed, int duration, float dragRate, boolean animationOnly) {
        // As with autoRefresh, there is no delay or animation: onLoadMore runs at once, and a
        // refresh in progress does not block a load here.
        if (!enableLoadMore || noMoreData || state == RefreshState.Loading) {
            return false;
        }
        state = RefreshState.Loading;
        if (loadMoreListener != null && !animationOnly) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finish(RefreshState.RefreshFinish, success, noMoreData);
    }

    /**
     * The delay is dropped and the finish takes effect at once, where the library waits the given
     * milliseconds first.
     */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        return finish(RefreshState.RefreshFinish, success, noMoreData != null ? noMoreData : this.noMoreData);
    }

    @Override
    public RefreshLayout finishRefreshWithNoData() {
        return finish(RefreshState.RefreshFinish, true, true);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finish(RefreshState.LoadFinish, success, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore();
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        return finish(RefreshState.LoadFinish, success, noMoreData);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoData() {
        return finish(RefreshState.LoadFinish, true, true);
    }

    private RefreshLayout finish(RefreshState state, boolean success, boolean noMoreData) {
        // The state stays at RefreshFinish or LoadFinish, so isRefreshing and isLoading turn
        // false, but unlike the library, which animates back to None, it does not return to None
        // on its own.
        this.state = state;
        this.success = success;
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public RefreshLayout closeFooter() {
        state = RefreshState.None;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    @Override
    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public boolean isStateAt(int state) {
        return this.state.ordinal() == state;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return state;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        return setRefreshHeader(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header, int width, int height) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView(), width, height);
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return header;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        // Unlike the library, the footer's view is only kept and never added to this layout, and
        // the width and height overload drops its sizes.
        this.footer = footer;
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer, int width, int height) {
        return setRefreshFooter(footer);
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return footer;
    }

    @Override
    public RefreshLayout setRefreshContent(@NonNull View content) {
        return setRefreshContent(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public RefreshLayout setRefreshContent(@NonNull View content, int width, int height) {
        addView(content, width, height);
        return this;
    }

    // Drag, animation, colour and scrolling settings: there is no drag here, so they are taken and kept by no one.
    @Override public RefreshLayout setEnableAutoLoadMore(boolean enabled) { return this; }
    @Override public RefreshLayout setRefreshListenerProxy(OperateListenerProxy proxy) { return this; }
    @Override public RefreshLayout setEnableOverScrollBounce(boolean enabled) { return this; }
    @Override public RefreshLayout setDragRate(float rate) { return this; }
    @Override public RefreshLayout setHeaderHeight(float dp) { return this; }
    @Override public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) { return this; }
    @Override public RefreshLayout setOnMultiPurposeListener(MultiPurposeListener listener) { return this; }
    @Override public RefreshLayout setEnableFooterTranslationContent(boolean enabled) { return this; }
    @Override public RefreshLayout setOnStateChangedListener(StateChangedListener listener) { return this; }
    @Override public RefreshLayout setFooterHeight(float dp) { return this; }
    @Override public RefreshLayout setReboundDuration(int duration) { return this; }
    @Override public RefreshLayout setHeaderTriggerRate(float rate) { return this; }
    @Override public RefreshLayout setHeaderTranslationY(float translation) { return this; }
    @Override public RefreshLayout setEnablePureScrollMode(boolean enabled) { return this; }
    @Override public RefreshLayout setPrimaryColorsId(int... primaryColorId) { return this; }
    @Override public RefreshLayout setPrimaryColors(int... primaryColor) { return this; }
    @Override public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) { return this; }
    @Override public RefreshLayout setEnableOverScrollDrag(boolean enabled) { return this; }
    @Override public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) { return this; }
    @Override public RefreshLayout setEnableClipHeaderWhenFixedBehind(boolean enabled) { return this; }
    @Override public RefreshLayout setEnableClipFooterWhenFixedBehind(boolean enabled) { return this; }
    @Override public RefreshLayout setEnableNestedScrolling(boolean enabled) { return this; }
    @Override public RefreshLayout setFooterTranslationY(float translation) { return this; }
    @Override public RefreshLayout setDisableContentWhenRefresh(boolean disable) { return this; }
    @Override public RefreshLayout setDisableContentWhenLoading(boolean disable) { return this; }
    @Override public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) { return this; }
    @Override public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) { return this; }
    @Override public RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled) { return this; }
    @Override public RefreshLayout setHeaderMaxDragRate(float rate) { return this; }
    @Override public RefreshLayout setFooterMaxDragRate(float rate) { return this; }
    @Override public RefreshLayout setReboundInterpolator(@NonNull Interpolator interpolator) { return this; }
    @Override public RefreshLayout setFooterTriggerRate(float rate) { return this; }
}
