/*
 * Exposes a video card as an IDPElement. It keeps the data list, footer list, params, ad request,
 * view type and ad scene it was built with, and passes them to VideoCardViewFactory whenever a
 * view is requested. The title, user, time and count accessors return fixed empty values. destroy
 * releases ads keyed by the params hash code.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPElement;

import app.ui.AdManager;
import app.ui.AppContext;
import app.ui.DialogConfig;

import java.util.List;

class VideoCardElement implements IDPElement {

    private List<Object> dataList;
    private List<Object> footerList;
    private DPWidgetVideoCardParams params;

    private DialogConfig adRequest;
    private int viewType;

    private String adScene;

    public VideoCardElement(List<Object> dataList, List<Object> footerList, DPWidgetVideoCardParams params,
                            int type, DialogConfig adRequest, String adScene) {
        this.dataList = dataList;
        this.footerList = footerList;
        this.adRequest = adRequest;
        this.viewType = type;
        this.params = params;
        this.adScene = adScene;
    }

    @Override
    public void destroy() {
        // With null params there is no key, so nothing is released. The key matches the hash that
        // VideoCardAdLoader sets as the ad requests' gravity.
        if (params != null) {
            AdManager.getInstance().releaseAds(params.hashCode());
        }
    }

    @Override
    public View getView() {
        // No view is cached here, so each call goes back to the factory using the application
        // context.
        return VideoCardViewFactory.createView(AppContext.getContext(), params, dataList, footerList, viewType, adRequest, adScene);
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public long getPublishTime() {
        return 0;
    }

    @Override
    public int getCommentCount() {
        return 0;
    }
}
