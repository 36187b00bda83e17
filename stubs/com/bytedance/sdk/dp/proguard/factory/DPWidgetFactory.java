// Stand-in for the content SDK's internal widget factory (the video cards are the SDK's own, made here) and its draw (vertical video) widget: there
// is no content server or player here, so the widget's page is empty and its listener hears nothing.
package com.bytedance.sdk.dp.proguard.factory;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.proguard.singlecard.SingleCardLoader;
import com.bytedance.sdk.dp.proguard.videocard.VideoCardAdLoader;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public final class DPWidgetFactory implements IDPWidgetFactory {
    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return new DrawWidget();
    }

    @Override
    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback) {
        SingleCardLoader.create().open(params, callback, 0);
    }

    @Override
    public void loadVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        VideoCardAdLoader.create().load(params, callback, 2);
    }

    private static final class DrawWidget implements IDPWidget {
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
}
