/*
 * Loads a reward video ad through obNative, using a slot from createSlotBuilder sized from the
 * config or from the screen in dp. The ad callback wraps a received ad and its config in a
 * RewardVideoAd, stores it in AdManager, then marks and sends the load report. Errors are only
 * logged, and no IDPAdListener is notified from this loader.
 */
package com.bytedance.sdk.dp.proguard.expressad;

import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.TTRewardVideoOb;
import com.ttshell.sdk.api.model.TTObSlot;

import app.ui.AdLogger;
import app.ui.ContentSdkLogger;
import app.ui.AdManager;
import app.ui.AdLoadedEvent;
import app.ui.AppContext;
import app.ui.DialogConfig;

public class RewardVideoLoader extends AdLoaderBase {
    /**
     * Cleared on each ad callback, so the check below always records the current ad's request id.
     */
    private boolean dataReady;
    private String requestId;

    public RewardVideoLoader(DialogConfig config) {
        super(config);
    }

    @Override
    public void load() {
        this.obNative.loadRewardVideoOb(createSlotBuilder().build(), new TTObNative.RewardVideoObListener() {
            @Override
            public void OooO00o(int errorCode, String errorMsg) {
                // A failure reaches only AdLogger and the log, whereas the feed loaders also call
                // the gravity-keyed listener.
                loading = false;
                AdLogger.getInstance().logLoadError(config, errorCode, errorMsg);
                ContentSdkLogger.log("AdLog-Loader4ObExpressReward", "load ad error rit: "
                        + config.getTitle() + ", code = " + errorCode + ", msg = " + errorMsg);
            }

            // This callback is left empty, so the loader does nothing when it fires.
            @Override
            public void OooO0O0() {
            }

            @Override
            public void OooO0OO(TTRewardVideoOb ad) {
                loading = false;
                dataReady = false;
                // A null ad logs a count of zero and stores nothing; loading has already been
                // cleared.
                if (ad == null) {
                    AdLogger.getInstance().logLoadCount(config, 0);
                    return;
                }

                AdLogger.getInstance().logLoadCount(config, 1);
                ContentSdkLogger.log("AdLog-Loader4ObExpressReward", "load ad rit: "
                        + config.getTitle() + ", size = 1");
                // Remember the request id of the loaded ad
                if (!dataReady) {
                    requestId = AdUtils.getRequestId(ad);
                    dataReady = true;
                }
                // The wrapper receives the config instead of a timestamp.
                AdManager.getInstance().addAdItem(config, new RewardVideoAd(ad, config));
                AdLoadedEvent.getInstance().getAdReport(config.getTitle())
                        .markLoad()
                        .send();
            }
        });
    }

    @Override
    public TTObSlot.Builder createSlotBuilder() {
        int px2dip;
        int px2dip2;
        // Without a configured size, use the full screen size in dp
        if (this.config.getWidth() == 0 && this.config.getHeight() == 0) {
            px2dip = ScreenUtils.px2dip(ScreenUtils.getScreenWidth(AppContext.getContext()));
            px2dip2 = ScreenUtils.px2dip(ScreenUtils.getScreenHeight(AppContext.getContext()));
        } else {
            // Once either configured dimension is non-zero, both are used as given.
            px2dip = this.config.getWidth();
            px2dip2 = this.config.getHeight();
        }

        return new TTObSlot.Builder().setCodeId(this.config.getTitle())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(px2dip, px2dip2);
    }
}
