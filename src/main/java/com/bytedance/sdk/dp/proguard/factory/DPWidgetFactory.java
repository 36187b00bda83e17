/*
 * Builds the content SDK's widgets from their params. News tabs and grid widgets are constructed
 * here and returned. The two video card kinds are handed to their loaders, which report through
 * the callback and return nothing.
 */
package com.bytedance.sdk.dp.proguard.factory;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.proguard.grid.GridWidget;
import com.bytedance.sdk.dp.proguard.news.NewsTabsFragment;
import com.bytedance.sdk.dp.proguard.singlecard.SingleCardLoader;
import com.bytedance.sdk.dp.proguard.videocard.VideoCardAdLoader;

/** The content SDK's widget factory ({@code DPSdk.factory()}); the draw widget is a stand-in. */
public final class DPWidgetFactory implements IDPWidgetFactory {
    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        // The draw params are not passed on.
        return new DrawWidget();
    }

    @Override
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        // The params are set after construction rather than through a constructor argument.
        NewsTabsFragment widget = new NewsTabsFragment();
        widget.setParams(params);
        return widget;
    }

    @Override
    public IDPWidget createGrid(DPWidgetGridParams params) {
        return new GridWidget(params);
    }

    @Override
    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback) {
        SingleCardLoader.create().open(params, callback, 0);
    }

    @Override
    public void loadVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        VideoCardAdLoader.create().load(params, callback, 2);
    }
}
