/*
 * Keeps the permission requests of one activity, each under its own request code, until the result
 * for that code comes back. request registers a PermissionRequest; the caller sets its listener
 * and calls execute; the activity must pass its onRequestPermissionsResult here so the grant
 * results reach the matching request. The static checks read the current grant state without
 * asking.
 */
package app.permission.request;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.common.core.support.util.AppUtils2;

/** Asks for runtime permissions on behalf of an activity and routes the results back to each request. */
public final class PermissionRequester {
    private static final int FIRST_REQUEST_CODE = 0x100;

    private final Activity activity;
    private final SparseArray<PermissionRequest> pending = new SparseArray<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * Checks against the application context; with no permissions given the loop never runs and
     * the answer is true.
     */
    public static boolean areAllGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AppUtils2.getApplication(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when a permission is refused and the system will no longer ask for it. */
    public static boolean isPermanentlyDenied(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public PermissionRequest request(String... permissions) {
        // Codes start at 0x100 and rise by one per request, so requests waiting at the same time
        // never share a code.
        int code = nextRequestCode++;
        PermissionRequest request = new PermissionRequest(activity, code, permissions);
        pending.put(code, request);
        return request;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest request = pending.get(requestCode);
        if (request != null) {
            // Removed before delivery, so a second result for the same code finds nothing and is
            // dropped, as are codes this object never issued.
            pending.remove(requestCode);
            request.deliver(permissions, grantResults);
        }
    }
}
