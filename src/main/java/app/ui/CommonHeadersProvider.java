/*
 * Builds request headers from HttpManager's header factory, using the application and the clock's
 * current time on every call.
 */
package app.ui;

import app.common.core.support.util.AppUtils2;

import java.util.Map;

/**
 * 通用Headers提供类
 */

public class CommonHeadersProvider implements HeaderProvider {
    @Override
    public Map<String, String> get() {
        return HttpManager.getInstance().getHeaderFactory()
                .createHeaders(AppUtils2.getApplication(), Clock.INSTANCE.now());
    }
}
