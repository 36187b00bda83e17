package app.permission.request;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.LinkedHashMap;
import java.util.Map;

/** One runtime-permission request; its listener gets each permission's outcome. */
public final class PermissionRequest {

    /** Receives permission name to granted, in the order asked. */
    public interface ResultListener {
        void onResult(Map<String, Boolean> results);
    }

    private final Activity activity;
    private final int requestCode;
    private final String[] permissions;
    private ResultListener listener;

    PermissionRequest(Activity activity, int requestCode, String[] permissions) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    public void setResultListener(ResultListener listener) {
        this.listener = listener;
    }

    /** Asks the system; a request that the system refuses to show ends with every permission denied. */
    public void execute() {
        try {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } catch (IllegalArgumentException refused) {
            deliver(permissions, new int[0]);
        }
    }

    void deliver(String[] names, int[] grantResults) {
        if (names.length == 0) {
            // An interrupted request comes back empty: every permission asked counts as denied.
            names = permissions;
        }
        Map<String, Boolean> results = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            results.put(names[i], i < grantResults.length && grantResults[i] == 0);
        }
        if (listener != null) {
            listener.onResult(results);
        }
    }
}
