package com.bytedance.sdk.dp.core.view.dislike;

import android.view.View;

/** What hosts the dislike pages: switches between them and closes. */
public interface PageHost {
    void setDislikeListener(Listener listener);

    View getPageView(int pageId);

    void selectPage(int pageId);

    void setCurrentPage(int pageId);

    void cancel();

    interface Listener {
        void onFocusChanged(DislikeDialog dialog);
    }
}
