package app.permission.request;

import java.util.Map;

/** Reads the outcome of a permission request (permission name to granted). */
public final class PermissionState {
    private PermissionState() {
    }

    public static boolean allGranted(Map<String, Boolean> results) {
        for (Boolean granted : results.values()) {
            if (!Boolean.TRUE.equals(granted)) {
                return false;
            }
        }
        return true;
    }
}
