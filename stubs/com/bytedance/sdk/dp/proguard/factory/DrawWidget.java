// Stand-in for the content SDK's draw (vertical video) widget: there is no content server or player here,
// so the widget's page is empty and its listener hears nothing.
package com.bytedance.sdk.dp.proguard.factory;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.IDPWidget;

final class DrawWidget implements IDPWidget {
    private Fragment fragment;
    private android.app.Fragment fragment2;

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new Fragment();
        }
        return fragment;
    }

    @Override
    public android.app.Fragment getFragment2() {
        if (fragment2 == null) {
            fragment2 = new android.app.Fragment();
        }
        return fragment2;
    }

    @Override
    public Fragment getReportFragment() {
        return null;
    }

    @Override
    public android.app.Fragment getReportFragment2() {
        return null;
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void destroy() {
    }
}
