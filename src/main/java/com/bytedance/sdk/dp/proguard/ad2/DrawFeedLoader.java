/*
 * Requests a batch of draw-feed express ads through the inherited vfNative client and stores each
 * result in AdManager under this loader's DialogConfig. load() builds the slot through
 * createSlotBuilder(), and the asynchronous callback then clears the inherited loading flag and
 * logs the outcome. On a non-empty result it wraps every ad with its arrival time and adds it to
 * AdManager. The first ad's request id, the ad count and the code id from getTitle() then go to
 * the IDPAdListener that AdManager keeps under getGravity(), followed by an AdLoadedEvent report.
 * Failures go to that listener's fail callback instead.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import com.bykv.vk.openvk.TTDrawVfObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;

import app.ui.AdLogger;
import app.ui.AdManager;
import app.ui.AppContext;
import app.ui.ContentSdkLogger;
import app.ui.DialogConfig;
import app.ui.AdLoadedEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DrawFeedLoader extends AdLoader {

    /**
     * Request id of the first ad in the latest non-empty batch, sent to the listener as
     * request_id.
     */
    private String requestId;
    /**
     * Marks that requestId was already taken for the current batch; it is reset to false before
     * each batch loop so only the first ad sets it.
     */
    private boolean cached;

    public DrawFeedLoader(DialogConfig adParams) {
        super(adParams);
    }

    @Override
    public VfSlot.Builder createSlotBuilder() {
        int width;
        int height;
        // no size configured: fall back to the screen size
        if (adParams.getWidth() == 0 && adParams.getHeight() == 0) {
            width = ScreenUtils.px2dp(ScreenUtils.getScreenWidth(AppContext.getContext()));
            height = ScreenUtils.px2dp(ScreenUtils.getScreenHeight(AppContext.getContext()));
        } else {
            width = adParams.getWidth();
            height = adParams.getHeight();
        }
        // The code id comes from getTitle(), and three ads are asked for per request.
        return new VfSlot.Builder()
                .setCodeId(adParams.getTitle())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(3);
    }

    @Override
    public void load() {
        VfSlot slot = createSlotBuilder().build();
        // Results arrive through this callback, and every path in it, whether success, empty or
        // error, sets loading back to false.
        vfNative.loadDrawVfList(slot, new TTVfNative.DrawVfListListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawVfObject> ads) {
                // A null or empty list is logged as a success with count 0. It resets loading
                // and returns without calling the listener.
                if (ads == null || ads.isEmpty()) {
                    loading = false;
                    AdLogger.getInstance().onLoadSuccess(adParams, 0);

                    ContentSdkLogger.d("AdLog-Loader4VfNativeDrawFeed",
                            "load ad success rit: " + adParams.getTitle()
                                    + ", ads is null or isEmpty ");
                    return;
                }
                AdLogger.getInstance().onLoadSuccess(adParams, ads.size());
                loading = false;
                cached = false;

                ContentSdkLogger.d("AdLog-Loader4VfNativeDrawFeed",
                        "load ad rit: " + adParams.getTitle()
                                + ", size = " + ads.size());

                for (TTDrawVfObject ad : ads) {
                    if (ad != null) {
                        // Null entries skip this setup but are still wrapped and added below.
                        ad.setCanInterruptVideoPlay(true);
                        if (ExpressAdInfo.needsPreparation(ad)) {
                            ExpressAdInfo.prepare(ad);
                        }
                    }
                    if (!cached) {
                        requestId = ExpressAdInfo.getRequestId(ad);
                        cached = true;
                    }

                    // Each ad, null ones included, is stored with the current time in milliseconds
                    // as its load time.
                    AdManager.getInstance().addAd(adParams,
                            new DrawVideoItem(ad, System.currentTimeMillis()));
                }
                // LISTENER CALLBACK
                if (AdManager.getInstance().adListeners != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ad_id", adParams.getTitle());
                    map.put("ad_count", ads.size());
                    map.put("request_id", requestId);
                    IDPAdListener listener = AdManager.getInstance().adListeners
                            .get(adParams.getGravity());
                    if (listener != null) {
                        listener.onDPAdRequestSuccess(map);
                    }
                }
                AdLoadedEvent.getInstance()
                        .forCodeId(adParams.getTitle())
                        .report();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                loading = false;
                // REPORT EVENT
                AdLogger.getInstance().onLoadError(adParams, errCode, errMsg);
                // LISTENER CALLBACK
                if (AdManager.getInstance().adListeners != null) {
                    // The failure map carries only the code id, without the count or request id
                    // sent on success.
                    Map<String, Object> map = new HashMap<>();
                    map.put("ad_id", adParams.getTitle());
                    IDPAdListener listener = AdManager.getInstance().adListeners
                            .get(adParams.getGravity());
                    if (listener != null) {
                        listener.onDPAdRequestFail(errCode, errMsg, map);
                    }
                }

                ContentSdkLogger.d("AdLog-Loader4VfNativeDrawFeed",
                        "load ad error rit: " + adParams.getTitle()
                                + ", code = " + errCode
                                + ", msg = " + errMsg);
            }
        });
    }
}
