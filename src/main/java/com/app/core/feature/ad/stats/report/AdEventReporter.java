package com.app.core.feature.ad.stats.report;

import app.ui.LogUtils2;

/** Reports ad events (an ad page closed, …) by ad model id; for now they go to the log. */
public final class AdEventReporter {
    private static final String TAG = "AdEventReporter";
    private static final AdEventReporter INSTANCE = new AdEventReporter();

    private AdEventReporter() {
    }

    public static AdEventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String adModelId, String event) {
        LogUtils2.infoWithTag(TAG, adModelId + " " + event);
    }
}
