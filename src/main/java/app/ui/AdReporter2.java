package app.ui;

import com.bytedance.sdk.dp.proguard.bus.DataChangeBus;

/**
 * "Ads of this code id are loaded": the ad loaders report it on the data-change bus, so that a list
 * waiting for its first ad delivers at once. withRit, forCodeId, getAdReport and getEntry make one;
 * report, send and markLoaded post it; getAdInfo, asReward and markLoad
 * (a reward ad's report) hand it back as it is.
 */
public class AdReporter2 extends AdEvent {
    private static final AdReporter2 INSTANCE = new AdReporter2(null);

    private final String adCodeId;

    private AdReporter2(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    public static AdReporter2 getInstance() {
        return INSTANCE;
    }

    public AdReporter2 withRit(String codeId) {
        return new AdReporter2(codeId);
    }

    public AdReporter2 forCodeId(String codeId) {
        return withRit(codeId);
    }

    public AdReporter2 getAdReport(String codeId) {
        return withRit(codeId);
    }

    public AdReporter2 getEntry(String codeId) {
        return withRit(codeId);
    }

    public AdReporter2 asReward() {
        return this;
    }

    public AdReporter2 getAdInfo() {
        return asReward();
    }

    public AdReporter2 markLoad() {
        return asReward();
    }

    public void report() {
        DataChangeBus.getInstance().post(this);
    }

    public void send() {
        report();
    }

    public void markLoaded() {
        report();
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    @Override
    public String getAdId() {
        return adCodeId;
    }
}
