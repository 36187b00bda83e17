/*
 * Requests a single reward video express ad through the inherited vfNative client and stores it in
 * AdManager under this loader's DialogConfig. load() builds the slot from createSlotBuilder(),
 * which sets no ad count, and the listener clears the inherited loading flag on every outcome. A
 * loaded ad is wrapped together with adParams and added, then an AdLoadedEvent is reported as a
 * reward load. Errors are only logged, and no IDPAdListener is called on either path.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;

import app.ui.AdLogger;
import app.ui.AdManager;
import app.ui.AppContext;
import app.ui.ContentSdkLogger;
import app.ui.DialogConfig;
import app.ui.AdLoadedEvent;

public class RewardVideoLoader extends AdLoader {

    /**
     * Request id of the most recently loaded ad.
     */
    private String requestId;
    private boolean cached;

    public RewardVideoLoader(DialogConfig adParams) {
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
        return new VfSlot.Builder()
                .setCodeId(adParams.getTitle())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height);
    }

    @Override
    public void load() {
        VfSlot slot = createSlotBuilder().build();
        vfNative.loadRdVideoVr(slot, new TTVfNative.RdVideoVfListener() {

            @Override
            public void onError(int errCode, String errMsg) {
                loading = false;
                // REPORT EVENT
                AdLogger.getInstance().onLoadError(adParams, errCode, errMsg);

                ContentSdkLogger.d("AdLog-Loader4VfExpressReward",
                        "load ad error rit: " + adParams.getTitle()
                                + ", code = " + errCode + ", msg = " + errMsg);
            }

            @Override
            public void onRdVideoVrLoad(TTRdVideoObject ad) {
                loading = false;
                // Reset before the null check, so every loaded ad replaces requestId.
                cached = false;
                // A null ad logs success with count 0 and returns without storing the ad or
                // reporting an event.
                if (ad == null) {
                    AdLogger.getInstance().onLoadSuccess(adParams, 0);
                    return;
                }
                // REPORT EVENT
                AdLogger.getInstance().onLoadSuccess(adParams, 1);

                ContentSdkLogger.d("AdLog-Loader4VfExpressReward",
                        "load ad rit: " + adParams.getTitle() + ", size = 1");

                if (!cached) {
                    requestId = ExpressAdInfo.getRequestId(ad);
                    cached = true;
                }

                AdManager.getInstance().addAd(adParams,
                        new FeedVideoItem(ad, adParams));
                AdLoadedEvent.getInstance()
                        .forCodeId(adParams.getTitle())
                        .asReward()
                        .report();
            }

            // Cache completion needs no handling here; the ad was already stored when it loaded.
            @Override
            public void onRdVideoCached() {

            }
        });
    }
}
