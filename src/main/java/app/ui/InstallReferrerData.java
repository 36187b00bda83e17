/*
 * Read-only wrapper over a Bundle that exposes three install referrer values under fixed keys.
 */
package app.ui;

import android.os.Bundle;

public class InstallReferrerData {
    private static final String INSTALL_BEGIN_TIMESTAMP_KEY = "install_begin_timestamp_seconds";
    private static final String INSTALL_REFERRER_KEY = "install_referrer";
    private static final String REFERRER_CLICK_TIMESTAMP_KEY = "referrer_click_timestamp_seconds";

    private final Bundle mBundle;


    /**
     * The bundle must be non-null, since every getter reads from it.
     */
    public InstallReferrerData(Bundle bundle) {
        mBundle = bundle;
    }

    public long getInstallBeginTimestampSeconds() {
        // Bundle.getLong gives 0 when the key is missing, and getString gives null.
        return mBundle.getLong(INSTALL_BEGIN_TIMESTAMP_KEY);
    }

    public String getInstallReferrer() {
        return mBundle.getString(INSTALL_REFERRER_KEY);
    }

    public long getReferrerClickTimestampSeconds() {
        return mBundle.getLong(REFERRER_CLICK_TIMESTAMP_KEY);
    }
}
