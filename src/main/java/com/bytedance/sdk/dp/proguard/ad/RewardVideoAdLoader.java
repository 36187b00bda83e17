/*
 * Loads a single reward video ad through adNative and stores it in AdManager as a RewardAdEntry
 * built with the loader config. loadAd takes its slot from createAdSlotBuilder. The callback
 * clears the inherited loading flag, logs a count of 0 or 1, and reports AdLoadedEvent with its ad
 * info. Failures are only logged, and no IDPAdListener is notified.
 */
package com.bytedance.sdk.dp.proguard.ad;

import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ui.AdLogger;
import app.ui.ContentSdkLogger;
import app.ui.AdManager;
import app.ui.AdLoadedEvent;
import app.ui.AppContext;
import app.ui.DialogConfig;

public class RewardVideoAdLoader extends AdLoader {

    private String requestId;
    private boolean adAssigned;

    public RewardVideoAdLoader(DialogConfig loaderConfig) {
        super(loaderConfig);
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = createAdSlotBuilder().build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                loading = false;
                AdLogger.getInstance().logLoadError(loaderConfig, code, message);
                ContentSdkLogger.log("AdLog-Loader4ExpressReward", "load ad error " +
                        "rit: " + loaderConfig.getTitle() + ", code = " + code + ", msg = " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                loading = false;
                // adAssigned is cleared here and tested below, so every non-null ad sets
                // requestId.
                adAssigned = false;
                if (ad == null) {
					AdLogger.getInstance().logLoadResult(loaderConfig, 0);
                    return;
                }
                // A non-null ad is always counted as one loaded ad.
                AdLogger.getInstance().logLoadResult(loaderConfig, 1);
                ContentSdkLogger.log("AdLog-Loader4ExpressReward", "load ad rit: " + loaderConfig.getTitle()
                        + ", size = 1");
                if (!adAssigned) {
                    requestId = AdHelper.getRequestId(ad);
                    adAssigned = true;
                }
                AdManager.getInstance().putAd(loaderConfig,
                        new RewardAdEntry(ad, loaderConfig));
                AdLoadedEvent.getInstance().withRit(loaderConfig.getTitle()).getAdInfo().report();
            }

            // The cached callback does nothing; the ad is stored as soon as onRewardVideoAdLoad
            // delivers it.
            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    @Override
    public AdSlot.Builder createAdSlotBuilder() {
        int px_width, px_height;
        // If both sizes are 0, the screen size through ScreenUtils.pxToDp is used; any other pair
        // is used as configured. Unlike the draw-feed slot, this builder sets no ad count.
        if (loaderConfig.getWidth() == 0 && loaderConfig.getHeight() == 0) {
            px_width = ScreenUtils.pxToDp(ScreenUtils.getScreenWidth(AppContext.getContext()));
            px_height = ScreenUtils.pxToDp(ScreenUtils.getScreenHeight(AppContext.getContext()));
        } else {
            px_width = loaderConfig.getWidth();
            px_height = loaderConfig.getHeight();
        }
        return AdHelper.newBuilder()
                .setCodeId(loaderConfig.getTitle())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(px_width, px_height);
    }
}
