/*
 * Pairs a news-tabs presenter with a view that receives tab lists, with a flag for forced updates.
 */
package com.bytedance.sdk.dp.proguard.news;

import app.ui.BaseContract;

import java.util.List;

interface NewsTabsContract {
    interface NewsTabsCallback extends BaseContract.Presenter {
    }

    interface NewsTabsChangeListener extends BaseContract.View {
        void onTabsUpdated(boolean force, List tabs);
    }
}
