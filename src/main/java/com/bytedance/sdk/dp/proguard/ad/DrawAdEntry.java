/*
 * A cache entry for one express draw ad of the first ad SDK, keeping the ad and its creation time.
 * Its view and its extras come straight from the ad.
 */
package com.bytedance.sdk.dp.proguard.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

import app.ui.AdItemBase;

/** A cached express draw ad of the first ad SDK. */
class DrawAdEntry extends AdItemBase {
    private final TTNativeExpressAd ad;

    DrawAdEntry(TTNativeExpressAd ad, long createTime) {
        super(createTime);
        this.ad = ad;
    }

    @Override
    public View getView() {
        // The ad's own rendered express view is used as the row view.
        return ad.getExpressAdView();
    }

    @Override
    public String getRequestId() {
        // Read through AdHelper, so it is null when the extras have no request_id.
        return AdHelper.getRequestId(ad);
    }

    @Override
    public Map<String, Object> getExtraMap() {
        return AdHelper.getExtras(ad);
    }
}
