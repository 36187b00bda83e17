/*
 * Loads feed ads through obNative and asks for three ads per request. The accepted image size
 * comes from the config and defaults to 375 by 211. Each received ad is wrapped in a FeedAd
 * stamped with the arrival time and added to AdManager for this config. The IDPAdListener
 * registered under the config's gravity then receives the batch size and the first ad's request
 * id, and the load report for the title is sent. The error callback clears loading, logs the
 * failure and forwards its code and message to the same listener.
 */
package com.bytedance.sdk.dp.proguard.expressad;

import com.bytedance.sdk.dp.IDPAdListener;
import com.ttshell.sdk.api.TTFeedOb;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import app.ui.AdLogger;
import app.ui.ContentSdkLogger;
import app.ui.AdManager;
import app.ui.AdLoadedEvent;
import app.ui.DialogConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FeedLoader extends AdLoaderBase {

    /**
     * Reset for each non-empty batch, so only the first ad's request id lands in requestId.
     */
    private boolean dataReady;
    private String requestId;

    public FeedLoader(DialogConfig config) {
        super(config);
    }

    @Override
    public void load() {
        int imageWidth;
        int imageHeight;
        // Default image size when the config gives none
        if (this.config.getWidth() == 0 && this.config.getHeight() == 0) {
            imageWidth = 375;
            imageHeight = 211;
        } else {
            // Once either dimension is non-zero, both are used as given, so 0 by 200 stays 0 by
            // 200.
            imageWidth = this.config.getWidth();
            imageHeight = this.config.getHeight();
        }

        // Uses an image accepted size rather than an express view size, and no interaction
        // listener or render call follows for these ads.
        TTObSlot ttObSlot = new TTObSlot.Builder().setCodeId(this.config.getTitle())
                .setSupportDeepLink(true).setImageAcceptedSize(imageWidth, imageHeight).setObCount(3).build();
        this.obNative.loadFeedOb(ttObSlot, new TTObNative.FeedObListener() {
            @Override
            public void OooO00o(int errorCode, String errorMsg) {
                // On error no ad is stored and no report is sent; the listener data holds only
                // ad_id.
                loading = false;
                AdLogger.getInstance().logLoadError(config, errorCode, errorMsg);
                if (AdManager.getInstance().listeners != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("ad_id", config.getTitle());
                    IDPAdListener listener =
                            AdManager.getInstance().listeners.get(config.getGravity());
                    if (listener != null) {
                        listener.onDPAdRequestFail(errorCode, errorMsg, data);
                    }
                }
                ContentSdkLogger.log("AdLog-Loader4ObFeed", "ob load ad error rit: "
                        + config.getTitle() + ", code = " + errorCode + ", msg = " + errorMsg);
            }

            @Override
            public void OooO0O0(List<TTFeedOb> ads) {
                // A null or empty batch logs a count of 0, clears loading and returns without
                // calling a listener or sending a report.
                if (ads == null || ads.isEmpty()) {
                    loading = false;
                    AdLogger.getInstance().logLoadCount(config, 0);
                    ContentSdkLogger.log("AdLog-Loader4ObFeed",
                            "ob load ad success rit: " + config.getTitle() + ", ads is null or isEmpty ");
                    return;
                }

                AdLogger.getInstance().logLoadCount(config, ads.size());
                loading = false;
                // Must be false before the loop; otherwise requestId would keep the previous
                // batch's value.
                dataReady = false;
                ContentSdkLogger.log("AdLog-Loader4ObFeed", "ob load ad rit: "
                        + config.getTitle() + ", size = " + ads.size());
                for (TTFeedOb ad : ads) {
                    // Remember the request id of the first ad in this batch
                    if (!dataReady) {
                        requestId = AdUtils.getRequestId(ad);
                        dataReady = true;
                    }
                    // Every ad in the batch is stored in list order, each with its own timestamp.
                    AdManager.getInstance().addAdItem(config, new FeedAd(ad, System.currentTimeMillis()));
                }
                // One notification per batch: for example, three ads give ad_count 3 and the first
                // ad's request_id.
                if (AdManager.getInstance().listeners != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("ad_id", config.getTitle());
                    data.put("ad_count", ads.size());
                    data.put("request_id", requestId);
                    IDPAdListener listener =
                            AdManager.getInstance().listeners.get(config.getGravity());
                    if (listener != null) {
                        listener.onDPAdRequestSuccess(data);
                    }
                }
                // Sent only for non-empty batches, even when no listener map exists.
                AdLoadedEvent.getInstance().getAdReport(config.getTitle()).send();
            }
        });
    }
}
