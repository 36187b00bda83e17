/*
 * Stand-in for SmartRefreshLayout 1.x's state enum (com.scwang.smartrefresh.layout.constant.RefreshState);
 * the library is not served. Only the states the stand-in layout reaches.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading, RefreshFinish, LoadFinish
}
