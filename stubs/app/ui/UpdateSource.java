/*
 * Stand-in for the AMap location SDK's update source (repackaged as app.ui.UpdateSource): a
 * store's update, on while the host's update policy is; the refresh interval (ms), key and version
 * aren't used here.
 */
package app.ui;

import android.content.Context;

public final class UpdateSource {
    private final UpdatePolicy policy;

    public UpdateSource(Context context, int intervalMs, String key, String version, UpdatePolicy policy) {
        this.policy = policy;
    }

    public boolean isEnabled() {
        return policy.enabled;
    }
}
