/*
 * Loads express draw-feed ads through adNative and hands each returned ad to AdManager as a
 * timestamped DrawAdEntry. loadAd builds its slot from createAdSlotBuilder. The load callback
 * clears the inherited loading flag, logs the result, and attaches a click, show and render
 * listener to each ad before rendering it. Request outcomes and later clicks and shows go to the
 * IDPAdListener that AdManager.listenerMap holds under the config's gravity, with the config title
 * as ad_id.
 */
package com.bytedance.sdk.dp.proguard.ad;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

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
 * Draw 广告加载器
 */
class DrawFeedAdLoader extends AdLoader {

    /**
     * Request id of the first ad in the latest non-null result list; it is sent as request_id in
     * the request-success extras.
     */
    private String requestId;
    /**
     * Marks that requestId has been taken for the current list; it is reset at the start of each
     * load callback, so only the first ad sets it.
     */
    private boolean adAssigned;

    public DrawFeedAdLoader(DialogConfig loaderConfig) {
        super(loaderConfig);
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = createAdSlotBuilder().build();
        // Both callbacks clear loading, so the inherited flag stays set until the request finishes
        // one way or the other.
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                loading = false;
                AdLogger.getInstance().logLoadError(loaderConfig, code, message);
                // If the map is null or holds no listener for this gravity, the failure
                // notification is skipped, but the error is still logged.
                if (AdManager.getInstance().listenerMap != null) {
                    Map<String, Object> extraMap = new HashMap<>();
                    extraMap.put("ad_id", loaderConfig.getTitle());
                    IDPAdListener adListener = AdManager.getInstance().listenerMap.get(loaderConfig.getGravity());
                    if (adListener != null) {
                        adListener.onDPAdRequestFail(code, message, extraMap);
                    }
                }
                ContentSdkLogger.log("AdLog-Loader4ExpressDrawFeed", "load ad error " +
                        "rit: " + loaderConfig.getTitle() + ", code = " + code + ", msg = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                loading = false;
                adAssigned = false;
                // A null list returns after logging a count of zero, with no listener call and no
                // AdLoadedEvent. An empty list goes on instead: the loop does nothing and the
                // success event still fires with ad_count 0.
                if (ads == null) {
                    AdLogger.getInstance().logLoadResult(loaderConfig, 0);
                    return;
                }

                AdLogger.getInstance().logLoadResult(loaderConfig, ads.size());
                ContentSdkLogger.log("AdLog-Loader4ExpressDrawFeed", "load ad rit: " + loaderConfig.getTitle() + ", size = " + ads.size());
                // With three ads, requestId comes from the first one, and all three become
                // separate DrawAdEntry items, each rendered in turn.
                for (TTNativeExpressAd ad : ads) {
                    if (!adAssigned) {
                        requestId = AdHelper.getRequestId(ad);
                        adAssigned = true;
                    }
                    // Extras are read once per ad and captured by the listener. On click or show
                    // they are merged after ad_id and request_id, so an extra with either key
                    // overrides it.
                    final Map<String, Object> extras = AdHelper.getExtras(ad);
                    AdManager.getInstance().putAd(loaderConfig, new DrawAdEntry(ad,
                            System.currentTimeMillis()));
                    // The listener is set before render() so that render success or failure from
                    // that call reaches it. Click and show look up the listener when the event
                    // happens, so a listener registered after loading is still used.
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            AdLogger.getInstance().logClick(loaderConfig);
                            ContentSdkLogger.log("AdLog-Loader4ExpressDrawFeed", "draw ad clicked");
                            if (AdManager.getInstance().listenerMap != null) {
                                Map<String, Object> extraMap = new HashMap<>();
                                extraMap.put("ad_id", loaderConfig.getTitle());
                                extraMap.put("request_id", AdHelper.getRequestId(ad));
                                if (extras != null) {
                                    extraMap.putAll(extras);
                                }
                                IDPAdListener adListener = AdManager.getInstance().listenerMap.get(loaderConfig.getGravity());
                                if (adListener != null) {
                                    adListener.onDPAdClicked(extraMap);
                                }
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            AdLogger.getInstance().logShow(loaderConfig);
                            ContentSdkLogger.log("AdLog-Loader4ExpressDrawFeed", "draw ad show");
                            if (AdManager.getInstance().listenerMap != null) {
                                Map<String, Object> extraMap = new HashMap<>();
                                extraMap.put("ad_id", loaderConfig.getTitle());
                                extraMap.put("request_id", AdHelper.getRequestId(ad));
                                if (extras != null) {
                                    extraMap.putAll(extras);
                                }
                                IDPAdListener adListener = AdManager.getInstance().listenerMap.get(loaderConfig.getGravity());
                                if (adListener != null) {
                                    adListener.onDPAdShow(extraMap);
                                }
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            ContentSdkLogger.log("AdLog-Loader4ExpressDrawFeed", "draw ad render fail " +
                                    "code = " + code + ", msg = " + msg);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            ContentSdkLogger.log("AdLog-Loader4ExpressDrawFeed", "draw ad render success");
                        }
                    });
                    ad.render();
                }

                // Success is sent once per list, after every ad has been stored, with the list
                // size as ad_count.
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

    @Override
    public AdSlot.Builder createAdSlotBuilder() {
        // If both configured width and height are 0, the screen size passed through
        // ScreenUtils.pxToDp is used. Otherwise the configured pair is used as is, so width 0 with
        // height 500 gives 0 by 500.
        int px_width, px_height;
        if (loaderConfig.getWidth() == 0 && loaderConfig.getHeight() == 0) {
            px_width = ScreenUtils.pxToDp(ScreenUtils.getScreenWidth(AppContext.getContext()));
            px_height = ScreenUtils.pxToDp(ScreenUtils.getScreenHeight(AppContext.getContext()));
        } else {
            px_width = loaderConfig.getWidth();
            px_height = loaderConfig.getHeight();
        }
        // Asks for up to three ads per load, with the config title as the code id.
        return AdHelper.newBuilder()
                .setCodeId(loaderConfig.getTitle())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(px_width, px_height)
                .setAdCount(3);
    }
}
