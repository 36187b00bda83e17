package com.bytedance.sdk.dp.proguard.news;

import app.ui.BaseContract;

import java.util.List;

public interface NewsContract {

    interface Presenter extends BaseContract.Presenter {
    }

    interface View extends BaseContract.View {
        /** A page of news with EmptyHolder ad rows, or null when the request failed. */
        void onNewsLoaded(boolean isRefresh, List<Object> items);
    }
}
