/*
 * A cache entry for one express ad of the second ad SDK, keeping the ad and its creation time. Its
 * view, request id and extras are all read from the ad.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import android.view.View;

import com.bykv.vk.openvk.TTNtExpressObject;

import java.util.Map;

import app.ui.AdItemBase;

/** A cached express ad of the second ad SDK. */
class AdCacheEntry extends AdItemBase {
    private final TTNtExpressObject ad;

    AdCacheEntry(TTNtExpressObject ad, long createTime) {
        super(createTime);
        this.ad = ad;
    }

    @Override
    public View getView() {
        // The ad's own express view is used as the cached item's view.
        return ad.getExpressNtView();
    }

    @Override
    public String getRequestId() {
        // The request id and the extras both come through ExpressAdInfo, from the same ad.
        return ExpressAdInfo.getRequestId(ad);
    }

    @Override
    public Map<String, Object> getExtraMap() {
        return ExpressAdInfo.getExtra(ad);
    }
}
