package app.ui;

import android.app.Application;

import app.common.core.support.util.AppUtils2;

import java.util.HashMap;
import java.util.Map;

/** The app's HTTP settings; its {@link HeaderFactory} builds the headers every request carries. */
public final class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    private final HeaderFactory headerFactory = new HeaderFactory();

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public HeaderFactory getHeaderFactory() {
        return headerFactory;
    }

    /** Builds the common headers: which app (package, version) sends the request, and when. */
    public static class HeaderFactory {
        public Map<String, String> createHeaders(Application application, long timeMillis) {
            Map<String, String> headers = new HashMap<>();
            headers.put("package", application.getPackageName());
            headers.put("version", AppUtils2.getVersionName(application.getPackageName()));
            headers.put("timestamp", String.valueOf(timeMillis));
            return headers;
        }
    }
}
