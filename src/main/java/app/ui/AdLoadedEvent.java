package app.ui;

import com.bytedance.sdk.dp.proguard.bus.DataChangeBus;

/**
 * "Ads of this code id are loaded": the ad loaders report it on the data-change bus, so that a list
 * waiting for its first ad delivers at once. withRit, forCodeId, getAdReport and getEntry make one;
 * report, send and markLoaded post it; getAdInfo, asReward and markLoad
 * (a reward ad's report) hand it back as it is.
 */
public class AdLoadedEvent extends AdEvent {
    private static final AdLoadedEvent INSTANCE = new AdLoadedEvent(null);

    private final String adCodeId;

    private AdLoadedEvent(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    public static AdLoadedEvent getInstance() {
        return INSTANCE;
    }

    public AdLoadedEvent withRit(String codeId) {
        return new AdLoadedEvent(codeId);
    }

    public AdLoadedEvent forCodeId(String codeId) {
        return withRit(codeId);
    }

    public AdLoadedEvent getAdReport(String codeId) {
        return withRit(codeId);
    }

    public AdLoadedEvent getEntry(String codeId) {
        return withRit(codeId);
    }

    public AdLoadedEvent asReward() {
        return this;
    }

    public AdLoadedEvent getAdInfo() {
        return asReward();
    }

    public AdLoadedEvent markLoad() {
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
