package com.bytedance.sdk.dp;

import android.view.View;

/** A content card the host app places itself: its view and what it shows. */
public interface IDPElement {
    void destroy();

    int getCommentCount();

    long getPublishTime();

    String getTitle();

    String getUserName();

    View getView();
}
