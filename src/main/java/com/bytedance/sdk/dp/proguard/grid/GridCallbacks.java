/*
 * Contracts between the grid presenter and the view that receives each loaded page, or null on
 * failure.
 */
package com.bytedance.sdk.dp.proguard.grid;

import app.ui.BaseContract;

import java.util.List;

interface GridCallbacks {
    interface GridErrorCallback extends BaseContract.IPresenter {

    }

    interface GridLoadCallback extends BaseContract.IView {
        void onDataLoaded(boolean isRefresh, List data);
    }
}
