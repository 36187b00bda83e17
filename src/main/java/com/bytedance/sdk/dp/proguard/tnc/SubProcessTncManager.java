/*
 * Subprocess variant that keeps a config store and host cache but neither fetches config nor
 * reacts to requests. Network-probe and local-cache triggers only reload the store, and
 * replaceHost resolves hosts against whatever config the store currently holds.
 */
package com.bytedance.sdk.dp.proguard.tnc;

import app.ui.TncResponse;
import app.ui.TncManager;
import app.ui.TncConfigStore;
import app.ui.RefreshTriggerListener;
import app.ui.HostReplaceCache;
import app.ui.TncRequest;
import app.ui.TncEnvironment;

import com.bytedance.sdk.dp.proguard.trigger.LocalCache;
import com.bytedance.sdk.dp.proguard.trigger.NetworkProbe;

/**
 * Description：子进程Tnc处理类
 */
public class SubProcessTncManager implements TncManager {
    private TncConfigStore configStore;
    private HostReplaceCache hostCache;
    private LocalCache localCache;
    private NetworkProbe networkProbe;

    public SubProcessTncManager() {
    }

    @Override
    public TncManager init(TncEnvironment param) {
        // 初始化config store
        configStore = new TncConfigStore(param);
        hostCache = new HostReplaceCache();
        // isFocus is ignored here; any trigger simply reloads the store rather than fetching from
        // a server.
        RefreshTriggerListener probeListener = new RefreshTriggerListener() {
            @Override
            public void onTrigger(boolean isFocus) {
                if (configStore != null) {
                    configStore.reloadConfig();
                }
            }
        };
        networkProbe = new NetworkProbe(param);
        networkProbe.setTriggerListener(probeListener);
        localCache = new LocalCache(param);
        localCache.setTriggerListener(probeListener);
        return this;
    }

    /**
     * Responses and errors are not reported in this process; onResponse and onError leave all
     * state untouched.
     */
    @Override
    public void onResponse(TncRequest request, TncResponse response) {

    }

    @Override
    public void onError(TncRequest request, Throwable throwable) {
    }

    @Override
    public String replaceHost(String host) {
        return hostCache.getReplacedHost(host, configStore.getConfig());
    }
}
