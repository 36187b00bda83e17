package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/** A content widget the host app shows as a fragment (support or platform). */
public interface IDPWidget {
    Fragment getFragment();

    android.app.Fragment getFragment2();

    Fragment getReportFragment();

    android.app.Fragment getReportFragment2();

    boolean canBackPress();

    void refresh();

    void scrollToTop();

    void destroy();
}
