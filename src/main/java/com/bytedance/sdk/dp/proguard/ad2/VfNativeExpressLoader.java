/*
 * Requests native express ads through ttVfNative, issuing one request per unit of
 * adParam.getStyle(), and connects each returned ad to caching, logging and the host
 * IDPAdListener. Every request builds its own slot and handles two SDK callbacks: failure with a
 * code and message, and success with a list of ads. On success each ad is cached with its load
 * time and given an interaction listener for clicks and shows. It is then rendered and given a
 * video listener that reports start, pause, continue and completion. Finally one request-success
 * event reports the batch. All requests from one loadAds call share the requestIdSet and requestId
 * fields, and each success callback resets the flag before reading its own batch.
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
class VfNativeExpressLoader extends AdLoader {

    // true once the request id of the current batch has been taken from its first ad
    private boolean requestIdSet;
    /**
     * Request id sent in the batch success event. It is written by whichever request's success
     * callback ran last with a non-empty list. Until then it is null.
     */
    private String requestId;

    public VfNativeExpressLoader(DialogConfig adParam) {
        super(adParam);
    }

    @Override
    public void loadAds() {
        // getStyle() serves as a request count. For example, 2 issues two independent requests of
        // three ads each, while 0 or a negative value issues none.
        for (int i = 0; i < adParam.getStyle(); i++) {
            requestExpressAds();
        }
    }

    private void requestExpressAds() {
        int width = 0;
        int height = 0;
        // The screen is used only when both sizes are 0, and then only width is filled from the
        // screen in dp while height stays 0. Any other pair, such as 360 by 0, is used as given.
        if (adParam.getWidth() == 0 && adParam.getHeight() == 0) {
            int widthPx = ScreenUtils.getScreenWidth(AppContext.getContext());
            width = ScreenUtils.px2dp(widthPx);
        } else {
            width = adParam.getWidth();
            height = adParam.getHeight();
        }
        // Besides the express view size, every request asks for a fixed 640 by 320 image size and
        // three ads.
        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(adParam.getTitle())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build();
        ttVfNative.loadNtExpressVn(adSlot, new TTVfNative.NtExpressVfListener() {
            // Failure callback: clears the loading flag, records the code and message, and passes
            // them to the listener found for adParam.getGravity() with only ad_id in the data map.
            // A missing map or entry skips only that call.
            @Override
            public void OooO00o(int code, String message) {
                loading = false;
                AdLogger.getInstance().onRequestFail(adParam, code, message);
                if (AdManager.getInstance().adListeners != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("ad_id", adParam.getTitle());
                    IDPAdListener listener = AdManager.getInstance().adListeners
                            .get(adParam.getGravity());
                    if (listener != null) {
                        listener.onDPAdRequestFail(code, message, data);
                    }
                }
                ContentSdkLogger.log("AdLog-Loader4VfNativeExpress", "vf load ad error rit: " + adParam.getTitle() + ", code = " + code + ", msg = " + message);
            }

            // Success callback for one request: resetting requestIdSet first makes the loop take
            // the id from this batch's first ad, even if another request set it earlier.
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
                ContentSdkLogger.log("AdLog-Loader4VfNativeExpress", "vf load ad rit: " + adParam.getTitle() + ", size = " + ads.size());

                for (TTNtExpressObject ad : ads) {
                    // Only the first ad of the batch sets requestId. For three ads, the first ad's
                    // getRequestId value is what the batch event reports.
                    if (!requestIdSet) {
                        requestId = ExpressAdInfo.getRequestId(ad);
                        requestIdSet = true;
                    }
                    // Extra fields are read once per ad and captured by both listeners below, so
                    // every event for this ad carries them; a null map adds nothing.
                    Map<String, Object> extra = ExpressAdInfo.getExtra(ad);
                    // Each ad is cached with the time it arrived, before any listener is set or
                    // render is called.
                    AdManager.getInstance().cacheAd(adParam,
                            new AdCacheEntry(ad, System.currentTimeMillis()));
                    // The listener reports per ad: OooO00o as a click and OooO0Oo as a show, each
                    // with ad_id, this ad's own request id and its extra fields. The two render
                    // callbacks only log.
                    ad.setExpressInteractionListener(
                            new TTNtExpressObject.ExpressNtInteractionListener() {
                                @Override
                                public void OooO00o(View view, int type) {
                                    AdLogger.getInstance().onClick(adParam);
                                    ContentSdkLogger.log("AdLog-Loader4VfNativeExpress", "vf native express ad clicked");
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
                                    ContentSdkLogger.log("AdLog-Loader4VfNativeExpress", "vf native express ad render fail code = " + code + ", msg = " + message);

                                }

                                @Override
                                public void OooO0OO(View view, float width, float height) {
                                    ContentSdkLogger.log("AdLog-Loader4VfNativeExpress", "vf native express ad render success");
                                }

                                @Override
                                public void OooO0Oo(View view, int type) {
                                    AdLogger.getInstance().onShow(adParam);
                                    ContentSdkLogger.log("AdLog-Loader4VfNativeExpress", "vf native express ad show");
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
                    // render runs after the interaction listener is attached, so its render
                    // success or failure reaches the callbacks above. The video listener is set
                    // only afterwards.
                    ad.render();
                    ad.setVideoListener(new TTNtExpressObject.ExpressVideoListener() {
                        // This and the next three callbacks have empty bodies, so their arguments,
                        // such as errorCode, playProgress and duration, are not used.
                        @Override
                        public void OooO00o() {

                        }

                        @Override
                        public void OooO0o0(int errorCode, int ext) {

                        }

                        @Override
                        public void OooO0o() {

                        }

                        @Override
                        public void OooO0O0(long playProgress, long duration) {

                        }

                        // Each of the four callbacks from here on first records the event through
                        // AdLogger. It then sends the host the same data shape as a click: ad_id,
                        // this ad's request id and its extra fields. This one reports a continue.
                        @Override
                        public void OooO0Oo() {
                            AdLogger.getInstance().onVideoContinue(adParam);
                            if (AdManager.getInstance().adListeners != null) {
                                Map<String, Object> data = new HashMap<>();
                                data.put("ad_id", adParam.getTitle());
                                data.put("request_id", ExpressAdInfo.getRequestId(ad));
                                if (extra != null) {
                                    data.putAll(extra);
                                }
                                IDPAdListener listener = AdManager.getInstance().adListeners
                                        .get(adParam.getGravity());
                                if (listener != null) {
                                    listener.onDPAdPlayContinue(data);
                                }
                            }
                        }

                        // Records completion through AdLogger and forwards it as
                        // onDPAdPlayComplete with the same data shape.
                        @Override
                        public void OooO0OO() {
                            AdLogger.getInstance().onVideoComplete(adParam);
                            if (AdManager.getInstance().adListeners != null) {
                                Map<String, Object> data = new HashMap<>();
                                data.put("ad_id", adParam.getTitle());
                                data.put("request_id", ExpressAdInfo.getRequestId(ad));
                                if (extra != null) {
                                    data.putAll(extra);
                                }
                                IDPAdListener listener = AdManager.getInstance().adListeners
                                        .get(adParam.getGravity());
                                if (listener != null) {
                                    listener.onDPAdPlayComplete(data);
                                }
                            }
                        }

                        // Records a pause through AdLogger and forwards it as onDPAdPlayPause with
                        // the same data shape.
                        @Override
                        public void OooO0oO() {
                            AdLogger.getInstance().onVideoPause(adParam);
                            if (AdManager.getInstance().adListeners != null) {
                                Map<String, Object> data = new HashMap<>();
                                data.put("ad_id", adParam.getTitle());
                                data.put("request_id", ExpressAdInfo.getRequestId(ad));
                                if (extra != null) {
                                    data.putAll(extra);
                                }
                                IDPAdListener listener = AdManager.getInstance().adListeners
                                        .get(adParam.getGravity());
                                if (listener != null) {
                                    listener.onDPAdPlayPause(data);
                                }
                            }
                        }

                        // Records a start through AdLogger and forwards it as onDPAdPlayStart with
                        // the same data shape.
                        @Override
                        public void OooO0oo() {
                            AdLogger.getInstance().onVideoStart(adParam);
                            if (AdManager.getInstance().adListeners != null) {
                                Map<String, Object> data = new HashMap<>();
                                data.put("ad_id", adParam.getTitle());
                                data.put("request_id", ExpressAdInfo.getRequestId(ad));
                                if (extra != null) {
                                    data.putAll(extra);
                                }
                                IDPAdListener listener = AdManager.getInstance().adListeners
                                        .get(adParam.getGravity());
                                if (listener != null) {
                                    listener.onDPAdPlayStart(data);
                                }
                            }
                        }
                    });
                }
                // ad_count is this batch's list size, e.g. 3 for three ads. An empty list still
                // sends ad_count 0, with requestId left from whichever batch set it last.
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
                // Called once per successful non-null batch. With getStyle() of 2, the same code
                // id entry can be marked loaded twice.
                AdLoadedEvent.getInstance().getEntry(adParam.getTitle()).markLoaded();
            }
        });
    }

}
