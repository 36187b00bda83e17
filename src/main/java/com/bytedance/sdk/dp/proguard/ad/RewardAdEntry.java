package com.bytedance.sdk.dp.proguard.ad;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

import app.ui.AdItemBase;
import app.ui.DialogConfig;

/** A cached reward video ad of the first ad SDK (it plays full screen: no view). */
class RewardAdEntry extends AdItemBase {
    private final TTRewardVideoAd ad;

    RewardAdEntry(TTRewardVideoAd ad, DialogConfig config) {
        super(System.currentTimeMillis());
        this.ad = ad;
    }

    @Override
    public String getRequestId() {
        return AdHelper.getRequestId(ad);
    }

    @Override
    public Map<String, Object> getExtraMap() {
        return AdHelper.getExtras(ad);
    }
}
