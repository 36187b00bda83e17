/*
 * Loads feed ads through adNative with an image-size slot and stores each result in AdManager as a
 * timestamped FeedAdEntry. loadAd builds the slot inline. Its callback clears the inherited
 * loading flag, logs the outcome, and forwards success or failure to the IDPAdListener found in
 * AdManager.listenerMap under the config's gravity. No per-ad interaction listener is attached
 * here, so clicks and shows are not forwarded by this loader.
 */
package com.bytedance.sdk.dp.proguard.ad;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import app.ui.AdLogger;
import app.ui.ContentSdkLogger;
import app.ui.AdManager;
import app.ui.AdLoadedEvent;
import app.ui.DialogConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feed 广告加载器
 */
class FeedAdLoader extends AdLoader {

    /**
     * Request id of the first ad in the latest non-empty list; it is sent as request_id on
     * success.
     */
    private String requestId;
    private boolean adAssigned;

    public FeedAdLoader(DialogConfig loaderConfig) {
        super(loaderConfig);
    }

    @Override
    public void loadAd() {
        int px_width, px_height;
        // The 375 by 211 default applies only when both configured sizes are 0. A config of 0 by
        // 300 is passed through unchanged as 0 by 300.
        if (loaderConfig.getWidth() == 0 && loaderConfig.getHeight() == 0) {
            px_width = 375;
            px_height = 211;
        } else {
            px_width = loaderConfig.getWidth();
            px_height = loaderConfig.getHeight();
        }
        // Asks for up to three ads, using the config title as the code id and the chosen image
        // size.
        AdSlot adSlot = AdHelper.newBuilder()
                .setCodeId(loaderConfig.getTitle())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(px_width, px_height)
                .setAdCount(3)
                .build();
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                loading = false;
                AdLogger.getInstance().logLoadError(loaderConfig, code, message);
                // Failure reaches a listener only when the map exists and holds one for this
                // gravity; the log line is written in every case.
                if (AdManager.getInstance().listenerMap != null) {
                    Map<String, Object> extraMap = new HashMap<>();
                    extraMap.put("ad_id", loaderConfig.getTitle());
                    IDPAdListener adListener = AdManager.getInstance().listenerMap.get(loaderConfig.getGravity());
                    if (adListener != null) {
                        adListener.onDPAdRequestFail(code, message, extraMap);
                    }
                }
                ContentSdkLogger.log("AdLog-Loader4Feed", "load ad error rit: " + loaderConfig.getTitle()
                        + ", code = " + code + ", msg = " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list clears loading and returns before adAssigned is reset. It
                // sends no success event and no report.
                if (ads == null || ads.isEmpty()) {
                    loading = false;
                    AdLogger.getInstance().logLoadResult(loaderConfig, 0);
                    ContentSdkLogger.log("AdLog-Loader4Feed", "load ad success rit: " + loaderConfig.getTitle() + ", ads is null or isEmpty ");
                    return;
                }

                AdLogger.getInstance().logLoadResult(loaderConfig, ads.size());
                // The loading flag is also cleared on this non-empty path.
                loading = false;
                adAssigned = false;
                ContentSdkLogger.log("AdLog-Loader4Feed", "load ad rit: " + loaderConfig.getTitle() + ", size = " + ads.size());
                // adAssigned was cleared just before the loop, so only the first ad sets
                // requestId. Every ad is stored with the time it was added.
                for (TTFeedAd ad : ads) {
                    if (!adAssigned) {
                        requestId = AdHelper.getRequestId(ad);
                        adAssigned = true;
                    }
                    AdManager.getInstance().putAd(loaderConfig, new FeedAdEntry(ad,
                            System.currentTimeMillis()));
                }
                // ad_count is the full list size, for example 3 when three ads return.
                if (AdManager.getInstance().listenerMap != null) {
                    Map<String, Object> extraMap = new HashMap<>();
                    extraMap.put("ad_id", loaderConfig.getTitle());
                    extraMap.put("ad_count", ads.size());
                    extraMap.put("request_id", requestId);
                    IDPAdListener adListener = AdManager.getInstance().listenerMap.get(loaderConfig.getGravity());
                    if (adListener != null) {
                        adListener.onDPAdRequestSuccess(extraMap);
                    }
                }
                AdLoadedEvent.getInstance().withRit(loaderConfig.getTitle()).report();
            }
        });
    }
}
