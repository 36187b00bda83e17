/*
 * Requests a batch of image feed ads through the inherited vfNative client and stores each result
 * in AdManager under this loader's DialogConfig. load() builds the slot inline with an image
 * accepted size instead of overriding createSlotBuilder(). The asynchronous listener clears the
 * inherited loading flag on every outcome. A non-empty batch has every ad wrapped with its arrival
 * time and added, then the first ad's request id and the count go to the IDPAdListener registered
 * under getGravity(), followed by an AdLoadedEvent report. An error goes to that listener's fail
 * callback.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfObject;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.sdk.dp.IDPAdListener;

import app.ui.AdLogger;
import app.ui.AdManager;
import app.ui.ContentSdkLogger;
import app.ui.DialogConfig;
import app.ui.AdLoadedEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FeedLoader extends AdLoader {

    /**
     * Request id of the first ad of the most recent non-empty batch.
     */
    private String requestId;
    /**
     * Reset before each batch loop so that only the first ad sets requestId.
     */
    private boolean cached;

    public FeedLoader(DialogConfig adParams) {
        super(adParams);
    }

    @Override
    public void load() {
        int width;
        int height;
        // no size configured: fall back to a default image size
        if (adParams.getWidth() == 0 && adParams.getHeight() == 0) {
            width = 375;
            height = 211;
        } else {
            width = adParams.getWidth();
            height = adParams.getHeight();
        }
        // Asks for three ads with the code id taken from getTitle().
        VfSlot slot = new VfSlot.Builder()
                .setCodeId(adParams.getTitle())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setAdCount(3)
                .build();
        vfNative.loadVfList(slot, new TTVfNative.VfListListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                loading = false;
                // REPORT EVENT
                AdLogger.getInstance().onLoadError(adParams, errCode, errMsg);
                // LISTENER CALLBACK
                if (AdManager.getInstance().adListeners != null) {
                    // The failure map carries only the code id.
                    Map<String, Object> map = new HashMap<>();
                    map.put("ad_id", adParams.getTitle());
                    IDPAdListener listener = AdManager.getInstance().adListeners
                            .get(adParams.getGravity());
                    if (listener != null) {
                        listener.onDPAdRequestFail(errCode, errMsg, map);
                    }
                }

                ContentSdkLogger.d("AdLog-Loader4VfFeed",
                        "vf load ad error rit: " + adParams.getTitle()
                                + ", code = " + errCode + ", msg = " + errMsg);
            }

            @Override
            public void onVfListLoad(List<TTVfObject> ads) {
                // REPORT EVENT
                if (ads == null || ads.isEmpty()) {
                    loading = false;
                    AdLogger.getInstance().onLoadSuccess(adParams, 0);

                    ContentSdkLogger.d("AdLog-Loader4VfFeed",
                            "vf load ad success rit: " + adParams.getTitle()
                                    + ", ads is null or isEmpty ");
                    return;
                }
                // REPORT EVENT
                AdLogger.getInstance().onLoadSuccess(adParams, ads.size());
                loading = false;
                cached = false;

                ContentSdkLogger.d("AdLog-Loader4VfFeed",
                        "vf load ad rit: " + adParams.getTitle()
                                + ", size = " + ads.size());

                for (TTVfObject ad : ads) {
                    if (!cached) {
                        requestId = ExpressAdInfo.getRequestId(ad);
                        cached = true;
                    }

                    // Each ad is stored as a RewardVideoItem stamped with the current time in
                    // milliseconds.
                    AdManager.getInstance().addAd(adParams,
                            new RewardVideoItem(ad, System.currentTimeMillis()));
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
        });
    }
}
