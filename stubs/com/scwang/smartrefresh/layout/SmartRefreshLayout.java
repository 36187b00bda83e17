/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which is
 * not served. Keeps the (obfuscated) names the app calls; it records the switches, the listeners and
 * how the last refresh or load ended, and draws its children as a FrameLayout. The user's pull is
 * the listeners' call.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.ui.LoadMoreListener;
import app.ui.RefreshListener;

public class SmartRefreshLayout extends FrameLayout {
    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;
    public RefreshListener refreshListener;
    public LoadMoreListener loadMoreListener;
    public RefreshState state = RefreshState.None;
    /** Whether the last refresh or load ended well. */
    public boolean success;
    public boolean noMoreData;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setEnableRefresh */
    public SmartRefreshLayout Oooo0o(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** setEnableLoadMore */
    public SmartRefreshLayout Ooooo0o(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** setOnRefreshListener */
    public SmartRefreshLayout OooOO0O(RefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** setOnLoadMoreListener */
    public SmartRefreshLayout OooO0oO(LoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** finishRefresh() */
    public SmartRefreshLayout OooOOo0() {
        return OoooO(true);
    }

    /** finishRefresh(success) */
    public SmartRefreshLayout OoooO(boolean success) {
        return finish(RefreshState.RefreshFinish, success, false);
    }

    /** finishLoadMore() */
    public SmartRefreshLayout OoooO0() {
        return OooOOOO(true);
    }

    /** finishLoadMore(success) */
    public SmartRefreshLayout OooOOOO(boolean success) {
        return finish(RefreshState.LoadFinish, success, false);
    }

    /** finishLoadMoreWithNoMoreData() */
    public SmartRefreshLayout OoooOoO() {
        return finish(RefreshState.LoadFinish, true, true);
    }

    private SmartRefreshLayout finish(RefreshState state, boolean success, boolean noMoreData) {
        this.state = state;
        this.success = success;
        this.noMoreData = noMoreData;
        return this;
    }
}
