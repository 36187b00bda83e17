package com.bytedance.sdk.dp.proguard.expressad;

import com.ttshell.sdk.api.TTRewardVideoOb;

import java.util.Map;

import app.ui.AdItemBase;
import app.ui.DialogConfig;

/** A cached reward video ad of the third ad SDK (it plays full screen: no view). */
class RewardVideoAd extends AdItemBase {
    private final TTRewardVideoOb ad;

    RewardVideoAd(TTRewardVideoOb ad, DialogConfig config) {
        super(System.currentTimeMillis());
        this.ad = ad;
    }

    @Override
    public String getRequestId() {
        return AdUtils.getRequestId(ad);
    }

    @Override
    public Map<String, Object> getExtraMap() {
        return AdUtils.getExtraMap(ad);
    }
}
