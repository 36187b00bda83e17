/*
 * Builds app-server request headers through one shared instance; each get() call returns a new
 * map, so changes a caller makes to its map never reach another request.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

/** The headers every app-server request carries: the client's clock, package and version. */
public final class RequestHeaders {
    private static final RequestHeaders INSTANCE = new RequestHeaders();

    private RequestHeaders() {
    }

    public static RequestHeaders getInstance() {
        return INSTANCE;
    }

    public Map<String, String> get() {
        Map<String, String> headers = new HashMap<>();
        // Read on each call, so the time is when these headers were built.
        headers.put("time", String.valueOf(Clock.now()));
        headers.put("package", app.common.core.support.util.AppUtils2.getOwnPackageName());
        headers.put("version", app.common.core.support.util.AppUtils2.getVersionName());
        return headers;
    }
}
