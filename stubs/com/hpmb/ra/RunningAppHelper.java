// Stand-in for the vendor's running-apps API (com.hpmb.ra): the listener type of its detection.
package com.hpmb.ra;

public final class RunningAppHelper {
    private RunningAppHelper() {
    }

    public interface UpdatedListener {
        void OnRunningAppUpdated(String app);
    }
}
