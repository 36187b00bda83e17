/*
 * Stand-in for the AMap location SDK's update policy (repackaged as app.ui.UpdatePolicy): whether
 * updates are on, as the host configured; the cache limits (bytes) and name aren't used here.
 */
package app.ui;

import android.content.Context;

public final class UpdatePolicy {
    final boolean enabled;

    public UpdatePolicy(Context context, boolean enabled, int minBytes, int staticBytes, String name, int maxBytes) {
        this.enabled = enabled;
    }
}
