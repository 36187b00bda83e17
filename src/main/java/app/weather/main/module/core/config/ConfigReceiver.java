/*
 * Refreshes stored config when a broadcast arrives. onReceive hands the work to a cached thread
 * pool, the pooled runnable starts a request, and the request's listener feeds the response back
 * here. A successful response is saved to ConfigStore before the host is told; an unsuccessful one
 * is dropped without notice.
 */
package app.weather.main.module.core.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.epidemic.linkage.ApiResponse;
import app.epidemic.linkage.ResultItem;

import app.splash.ConfigStore;

import app.framework.base.net.request.builder.core.RequestBuilder;
import app.common.core.support.util.ThreadUtils;

import app.ui.AdEvent;
import app.ui.AppHolder;

class ConfigReceiver extends BroadcastReceiver {
    public final ConfigReceiverHost host;

    public ConfigReceiver(ConfigReceiverHost host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive runs on the main thread, so the request is started from a pool thread instead.
        ThreadUtils.runInCachedPool(new ReceiverRunnable(this)); // 生成请求
    }

    private void requestConfig() {
        new RequestBuilder<ResultItem>(AppHolder.Companion.getInstance().getApplication(), null)
                .setListener(new ReceiverEventHandler(this))
                .start();
    }

    private void handleResult(AdEvent event, ApiResponse response) {
        if (response.isSucceed()) {
            // A ClassCastException results if the response data is not a ResultItem.
            ConfigStore.save((ResultItem) response.getData()); //存
            ConfigReceiverHost.onConfigLoaded(this.host);
        }
    }

    public static void dispatchResult(ConfigReceiver configReceiver, AdEvent event, ApiResponse response) {
        configReceiver.handleResult(event, response);
    }

    public static void dispatchRequest(ConfigReceiver configReceiver) {
        configReceiver.requestConfig();
    }
}
