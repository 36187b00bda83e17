/*
 * Requests a batch of express draw ads through ttVfNative and connects each returned ad to
 * caching, logging and the host IDPAdListener. loadAds builds the slot from createSlotBuilder. The
 * SDK then calls back either the failure method with a code and message, or the success method
 * with the list of ads. On success every ad is cached with its load time, given an interaction
 * listener that reports clicks and shows, and rendered. One request-success event then carries the
 * batch size and the request id taken from the first ad. The requestIdSet and requestId fields are
 * shared by all callbacks of this loader instance.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import android.view.View;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;

import app.ui.AdLogger;
import app.ui.ContentSdkLogger;
import app.ui.AdManager;
import app.ui.AdLoadedEvent;
import app.ui.AppContext;
import app.ui.DialogConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits adParam, ttVfNative and the loading flag from AdLoader; all three are used below
 * without being declared here.
 */
class VfExpressDrawFeedLoader extends AdLoader {

    // true once the request id of the current batch has been taken from its first ad
    private boolean requestIdSet;
    /**
     * Request id sent in the batch success event. It is set from the first ad of each non-empty
     * batch. When a batch is empty the loop never runs, so it keeps its previous value, or null.
     */
    private String requestId;

    public VfExpressDrawFeedLoader(DialogConfig adParam) {
        super(adParam);
    }

    @Override
    public void loadAds() {
        // The slot asks for three ads at the size chosen in createSlotBuilder.
        VfSlot adSlot = createSlotBuilder().build();
        ttVfNative.loadExpressDrawVf(adSlot, new TTVfNative.NtExpressVfListener() {
            // Failure callback: clears the loading flag, records the code and message, and passes
            // them to the listener found for adParam.getGravity() with only ad_id in the data map.
            @Override
            public void OooO00o(int code, String message) {
                loading = false;
                AdLogger.getInstance().onRequestFail(adParam, code, message);
                // A missing listener map, or no entry for this gravity, skips only the host
                // callback; the log line below still runs.
                if (AdManager.getInstance().adListeners != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("ad_id", adParam.getTitle());
                    IDPAdListener listener = AdManager.getInstance().adListeners
                            .get(adParam.getGravity());
                    if (listener != null) {
                        listener.onDPAdRequestFail(code, message, data);
                    }
                }
                ContentSdkLogger.log("AdLog-Loader4VfExpressDrawFeed", "vf load ad error rit: " + adParam.getTitle() + ", code = " + code + ", msg = " + message);
            }

            // Success callback: resetting requestIdSet first makes the loop take the id from this
            // batch's first ad rather than keep an earlier one.
            @Override
            public void OooO0O0(List<TTNtExpressObject> ads) {
                loading = false;
                requestIdSet = false;
                // A null list counts as a success with zero ads and returns before any caching,
                // batch event or markLoaded call.
                if (ads == null) {
                    AdLogger.getInstance().onRequestSuccess(adParam, 0);
                    return;
                }
                AdLogger.getInstance().onRequestSuccess(adParam, ads.size());
                ContentSdkLogger.log("AdLog-Loader4VfExpressDrawFeed", "vf load ad rit: " + adParam.getTitle() + ", size = " + ads.size());
                for (TTNtExpressObject ad : ads) {
                    if (!requestIdSet) {
                        requestId = ExpressAdInfo.getRequestId(ad);
                        requestIdSet = true;
                    }
                    // Extra fields are read once per ad and captured by its listener, so click and
                    // show data carry them; a null map adds nothing.
                    Map<String, Object> extra = ExpressAdInfo.getExtra(ad);
                    // Each ad is cached with the time it arrived, before its listener is set and
                    // it is rendered.
                    AdManager.getInstance().cacheAd(adParam,
                            new AdCacheEntry(ad, System.currentTimeMillis()));
                    // The listener reports per ad: OooO00o as a click and OooO0Oo as a show, each
                    // with ad_id, this ad's own request id and its extra fields; the two render
                    // callbacks only log.
                    ad.setExpressInteractionListener(
                            new TTNtExpressObject.ExpressNtInteractionListener() {
                                @Override
                                public void OooO00o(View view, int type) {
                                    AdLogger.getInstance().onClick(adParam);
                                    ContentSdkLogger.log("AdLog-Loader4VfExpressDrawFeed", "vf draw ad clicked");
                                    if (AdManager.getInstance().adListeners != null) {
                                        Map<String, Object> data = new HashMap<>();
                                        data.put("ad_id", adParam.getTitle());
                                        data.put("request_id", ExpressAdInfo.getRequestId(ad));
                                        if (extra != null) {
                                            data.putAll(extra);
                                        }
                                        IDPAdListener listener = AdManager
                                                .getInstance().adListeners
                                                .get(adParam.getGravity());
                                        if (listener != null) {
                                            listener.onDPAdClicked(data);
                                        }
                                    }
                                }

                                @Override
                                public void OooO0O0(View view, String message, int code) {
                                    ContentSdkLogger.log("AdLog-Loader4VfExpressDrawFeed", "vf draw ad render fail code = " + code + ", msg = " + message);
                                }

                                @Override
                                public void OooO0OO(View view, float width, float height) {
                                    ContentSdkLogger.log("AdLog-Loader4VfExpressDrawFeed", "vf draw ad render success");
                                }

                                @Override
                                public void OooO0Oo(View view, int type) {
                                    AdLogger.getInstance().onShow(adParam);
                                    ContentSdkLogger.log("AdLog-Loader4VfExpressDrawFeed", "vf draw ad show");
                                    if (AdManager.getInstance().adListeners != null) {
                                        Map<String, Object> data = new HashMap<>();
                                        data.put("ad_id", adParam.getTitle());
                                        data.put("request_id", ExpressAdInfo.getRequestId(ad));
                                        if (extra != null) {
                                            data.putAll(extra);
                                        }
                                        IDPAdListener listener = AdManager
                                                .getInstance().adListeners
                                                .get(adParam.getGravity());
                                        if (listener != null) {
                                            listener.onDPAdShow(data);
                                        }
                                    }
                                }
                            });
                    // render is called after the listener is attached, so its render success or
                    // failure reaches the callbacks above.
                    ad.render();
                }
                // ad_count is the list size, e.g. 3 for three ads, and request_id comes from the
                // first ad. An empty list still sends ad_count 0 with the earlier requestId.
                if (AdManager.getInstance().adListeners != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("ad_id", adParam.getTitle());
                    data.put("ad_count", ads.size());
                    data.put("request_id", requestId);
                    IDPAdListener listener = AdManager.getInstance().adListeners
                            .get(adParam.getGravity());
                    if (listener != null) {
                        listener.onDPAdRequestSuccess(data);
                    }
                }
                // The entry for this code id is marked loaded only after every ad in the batch has
                // been cached and had render started.
                AdLoadedEvent.getInstance().getEntry(adParam.getTitle()).markLoaded();
            }
        });
    }

    @Override
    public VfSlot.Builder createSlotBuilder() {
        int width = 0;
        int height = 0;
        // Screen size in dp is used only when both width and height are 0; e.g. 0 by 500 is passed
        // on unchanged as 0 by 500.
        if (adParam.getWidth() == 0 && adParam.getHeight() == 0) {
            int widthPx = ScreenUtils.getScreenWidth(AppContext.getContext());
            width = ScreenUtils.px2dp(widthPx);
            int heightPx = ScreenUtils.getScreenHeight(AppContext.getContext());
            height = ScreenUtils.px2dp(heightPx);
        } else {
            width = adParam.getWidth();
            height = adParam.getHeight();
        }
        // Returns the builder unbuilt, with deep links allowed and three ads requested; loadAds
        // calls build().
        return new VfSlot.Builder()
                .setCodeId(adParam.getTitle())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(3);
    }
}
