/*
 * Loads express draw-feed ads through obNative and asks for three ads per request. The view size
 * comes from the config, or from the screen in dp when the config gives none. The batch callback
 * stores each ad as an ExpressObAd in AdManager, attaches render, show and click handlers and
 * starts rendering. It then tells the IDPAdListener registered under the config's gravity how many
 * ads arrived and sends the load report for the config's title. The error callback logs the
 * failure and passes its code and message to the same listener.
 */
package com.bytedance.sdk.dp.proguard.expressad;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;
import com.ttshell.sdk.api.TTNativeExpressOb;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import app.ui.AdLogger;
import app.ui.ContentSdkLogger;
import app.ui.AdManager;
import app.ui.AdLoadedEvent;
import app.ui.AppContext;
import app.ui.DialogConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DrawFeedLoader extends AdLoaderBase {

    /**
     * Cleared at the start of every batch callback, so the loop records only the request id of
     * that batch's first ad.
     */
    private boolean dataReady;
    private String requestId;

    public DrawFeedLoader(DialogConfig config) {
        super(config);
    }

    @Override
    public void load() {
        // px2dip and px2dip2 hold the accepted express view width and height in dp.
        int px2dip;
        int px2dip2;
        // Without a configured size, use the full screen size in dp
        if (this.config.getWidth() == 0 && this.config.getHeight() == 0) {
            px2dip = ScreenUtils.px2dip(ScreenUtils.getScreenWidth(AppContext.getContext()));
            px2dip2 = ScreenUtils.px2dip(ScreenUtils.getScreenHeight(AppContext.getContext()));
        } else {
            // Once either configured dimension is non-zero, both are used as given, so width 320
            // with height 0 passes 320 by 0.
            px2dip = this.config.getWidth();
            px2dip2 = this.config.getHeight();
        }
        // The config title serves as the slot's code id, and setObCount(3) asks for three ads in
        // one request.
        this.obNative.loadExpressDrawFeedOb(new TTObSlot.Builder().setCodeId(this.config.getTitle())
                .setSupportDeepLink(true).setExpressViewAcceptedSize(px2dip, px2dip2).setObCount(3)
                .build(), new TTObNative.NativeExpressObListener() {
            @Override
            public void OooO0O0(List<TTNativeExpressOb> ads) {
                loading = false;
                dataReady = false;
                // A null list logs a count of zero and returns without storing ads, notifying a
                // listener or sending a report; loading has already been cleared.
                if (ads == null) {
                    AdLogger.getInstance().logLoadCount(config, 0);
                    return;
                }

                // A non-null empty list does not return early: it skips the loop and still reaches
                // the success listener with ad_count 0, followed by the report.
                AdLogger.getInstance().logLoadCount(config, ads.size());
                ContentSdkLogger.log("AdLog-Loader4ObExpressDrawFeed", "ob load ad rit: "
                        + config.getTitle() + ", size = " + ads.size());
                for (final TTNativeExpressOb ad : ads) {
                    // Remember the request id of the first ad in this batch
                    if (!dataReady) {
                        requestId = AdUtils.getRequestId(ad);
                        dataReady = true;
                    }

                    // Read once per ad and captured by the show and click handlers, so both events
                    // send the same extra fields.
                    final Map<String, Object> extraMap = AdUtils.getExtraMap(ad);
                    // Each ad is stored with the current time as its create time.
                    AdManager.getInstance().addAdItem(config,
                            new ExpressObAd(ad, System.currentTimeMillis()));
                    // Render success and failure are only logged; show and click are also counted
                    // through AdLogger and forwarded to the gravity-keyed listener.
                    ad.setExpressInteractionListener(new TTNativeExpressOb.ExpressObInteractionListener() {
                        @Override
                        public void OooO0Oo(View view, float width, float height) {
                            ContentSdkLogger.log("AdLog-Loader4ObExpressDrawFeed", "ob draw ad render success");
                        }

                        @Override
                        public void OooO0OO(View view, String msg, int code) {
                            ContentSdkLogger.log("AdLog-Loader4ObExpressDrawFeed", "ob draw ad render fail code = "
                                    + code + ", msg = " + msg);
                        }

                        @Override
                        public void OooO0O0(View view, int type) {
                            AdLogger.getInstance().logShow(config);
                            ContentSdkLogger.log("AdLog-Loader4ObExpressDrawFeed", "ob draw ad show");
                            // Without a listener map, only the logging above happens.
                            if (AdManager.getInstance().listeners != null) {
                                Map<String, Object> data = new HashMap<>();
                                data.put("ad_id", config.getTitle());
                                data.put("request_id", AdUtils.getRequestId(ad));
                                if (extraMap != null) {
                                    // putAll runs after ad_id and request_id are set, so an extra
                                    // field with either key replaces them.
                                    data.putAll(extraMap);
                                }
                                // Listeners are keyed by the config's gravity, so configs that
                                // share a gravity report to the same listener.
                                IDPAdListener listener = AdManager.getInstance().listeners
                                        .get(config.getGravity());
                                if (listener != null) {
                                    listener.onDPAdShow(data);
                                }
                            }
                        }

                        @Override
                        public void OooO00o(View view, int type) {
                            AdLogger.getInstance().logClick(config);
                            ContentSdkLogger.log("AdLog-Loader4ObExpressDrawFeed", "ob draw ad clicked");
                            if (AdManager.getInstance().listeners != null) {
                                Map<String, Object> data = new HashMap<>();
                                data.put("ad_id", config.getTitle());
                                data.put("request_id", AdUtils.getRequestId(ad));
                                if (extraMap != null) {
                                    data.putAll(extraMap);
                                }
                                IDPAdListener listener = AdManager.getInstance().listeners
                                        .get(config.getGravity());
                                if (listener != null) {
                                    listener.onDPAdClicked(data);
                                }
                            }
                        }
                    });
                    // Rendering starts only after the interaction listener is attached, so render
                    // results reach the handlers above.
                    ad.render();
                }
                // Fires once per batch, after every ad has been stored and has started rendering,
                // with the size of the whole list as ad_count.
                if (AdManager.getInstance().listeners != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("ad_id", config.getTitle());
                    data.put("ad_count", ads.size());
                    data.put("request_id", requestId);
                    IDPAdListener listener = AdManager.getInstance().listeners
                            .get(config.getGravity());
                    if (listener != null) {
                        listener.onDPAdRequestSuccess(data);
                    }
                }
                // Sent for every non-null batch, whether or not a listener exists.
                AdLoadedEvent.getInstance().getAdReport(config.getTitle()).send();
            }

            @Override
            public void OooO00o(int errorCode, String errorMsg) {
                // On error no ad is stored and no report is sent; the listener receives the code
                // and message with only ad_id as data.
                loading = false;
                AdLogger.getInstance().logLoadError(config, errorCode, errorMsg);
                if (AdManager.getInstance().listeners != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("ad_id", config.getTitle());
                    IDPAdListener listener = AdManager.getInstance().listeners
                            .get(config.getGravity());
                    if (listener != null) {
                        listener.onDPAdRequestFail(errorCode, errorMsg, data);
                    }
                }
                ContentSdkLogger.log("AdLog-Loader4ObExpressDrawFeed", "ob load ad error rit: "
                        + config.getTitle() + ", code = " + errorCode + ", msg = " + errorMsg);
            }
        });
    }
}
