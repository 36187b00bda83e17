package com.bytedance.sdk.dp;

/** What the app hands the content SDK at start-up ({@link DPSdk#init}). */
public final class DPSdkConfig {
    public LiveConfig mLiveConfig;
    public IDPToastController mToastController;

    /** The live-streaming part: empty names fall back to the app's own. */
    public static final class LiveConfig {
        public String mAppName;
        public String mAppId;
        public String mLicenseName;
        public String mLicenseDir;
    }
}
