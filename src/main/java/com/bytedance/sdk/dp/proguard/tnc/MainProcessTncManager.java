/*
 * Sends the outcome of each network request into the host-switching logic of the main process.
 * init builds and loads the config store, and sets up a refresh manager whose results overwrite
 * the store and reset the host cache. It also points four trigger sources at one listener that
 * asks for a refresh. onResponse and onError parse the request URL and stop on a missing config or
 * a non-http(s) scheme, then feed probing, local rules and the host cache. replaceHost asks the
 * host cache for a host under the current config, and init must run before any other method
 * because they all use fields it sets.
 */
package com.bytedance.sdk.dp.proguard.tnc;

import android.text.TextUtils;

import app.ui.ConfigRefreshListener;
import app.ui.TncLogger;
import app.ui.TncResponse;
import app.ui.TncManager;
import app.ui.TncConfig;
import app.ui.TncConfigStore;
import app.ui.RefreshTriggerListener;
import app.ui.HostReplaceCache;
import app.ui.LocalProbeManager;
import app.ui.TncRequest;
import app.ui.TncEnvironment;
import app.ui.ProbeManager;
import app.ui.NetworkUtils;

import com.bytedance.sdk.dp.proguard.trigger.LocalCache;
import com.bytedance.sdk.dp.proguard.trigger.NetworkProbe;

import java.net.URL;

import org.json.JSONObject;

/**
 * Description：主进程Tnc处理类
 */
public class MainProcessTncManager implements TncManager {
    /**
     * Kept so onError can check connectivity through its context.
     */
    private TncEnvironment environment;
    private TncConfigStore configStore;
    private ProbeManager probeManager;
    private HostReplaceCache hostCache;
    private LocalCache localCache;
    private NetworkProbe networkProbe;
    private LocalProbeManager localProbeManager;

    /**
     * Created in init; every trigger source ends up calling refreshConfig on it, and its callback
     * writes new config into configStore.
     */
    private TncConfigRefreshManager refreshManager;


    public MainProcessTncManager() {
    }

    @Override
    public TncManager init(TncEnvironment param) {
        this.environment = param;
        // 初始化config store
        configStore = new TncConfigStore(this.environment);
        // The store is built and loaded before the refresh manager and triggers that may later
        // update it.
        configStore.loadConfig();

        refreshManager = new TncConfigRefreshManager(this.environment)
                .setRefreshListener(new ConfigRefreshListener() {
                    @Override
                    public void onConfigRefreshed(JSONObject response) {
                        // Runs on the refresh manager's main-thread handler after a successful
                        // fetch: the store takes the server JSON first, then the host cache is
                        // reset.
                        if (configStore != null) {
                            configStore.updateConfig(response);
                        }
                        if (hostCache != null) {
                            hostCache.reset();
                        }
                    }
                });
        // 初始化host cache
        hostCache = new HostReplaceCache();
        // 初始化各个刷新触发源
        RefreshTriggerListener probeListener = new RefreshTriggerListener() {
            @Override
            public void onTrigger(boolean isFocus) {
                if (refreshManager != null) refreshManager.refreshConfig(isFocus);
            }
        };
        probeManager = new ProbeManager(this.environment);
        probeManager.setTriggerListener(probeListener);
        localProbeManager = new LocalProbeManager(this.environment);
        localProbeManager.setTriggerListener(probeListener);
        networkProbe = new NetworkProbe(this.environment);
        networkProbe.setTriggerListener(probeListener);
        localCache = new LocalCache(this.environment);
        localCache.setTriggerListener(probeListener);
        return this;
    }

    @Override
    public void onResponse(TncRequest request, TncResponse response) {
        // A null request or response is ignored, and so is the case where no config has been
        // loaded yet.
        if (request == null || response == null) {
            return;
        }
        TncConfig config = configStore.getConfig();
        if (config == null) {
            return;
        }

        // 获取URL对象
        URL url = null;
        try {
            url = new URL(request.getUrl());
        } catch (Exception e) {
            TncLogger.logError("MainProcessTNCManager", "onResponse", "new URL exception", e);
        }
        // The URL constructor throws on a malformed string, which is logged; url stays null and
        // the call ends here.
        if (url == null) {
            return;
        }
        // 获取protocol
        String protocol = url.getProtocol();
        // 获取host
        String host = url.getHost();
        // 获取path
        String path = url.getPath();
        // 请求的ip
        String ip = request.getIp();
        // 请求返回码
        int code = response.getCode();
        TncLogger.logValues("MainProcessTNCManager", "onResponse", url, ip, code);

        if (!"http".equals(protocol) && !"https".equals(protocol)) {
            // 过滤非http/https的协议
            TncLogger.logValue("MainProcessTNCManager", "onResponse", "scheme is error", protocol);
            return;
        }
        // An empty ip stops the call before probing, local rules and the host cache, so such a
        // response never counts as a host success.
        if (TextUtils.isEmpty(ip)) {
            // ip是空，直接返回
            TncLogger.log("MainProcessTNCManager", "onResponse", "ip is empty");
            return;
        }

        // 启动探测
        if (config.probeEnable) {
            TncLogger.log("MainProcessTNCManager", "onResponse", "probe Enable");
            // 将数据设置给探测系统
            probeManager.onResponse(response, config);
        } else {
            TncLogger.log("MainProcessTNCManager", "onResponse", "probe disable");
        }

        // 更新本地规则数据
        if (!config.localEnable) {
            TncLogger.log("MainProcessTNCManager", "onResponse", "local disable");
        } else {
            TncLogger.log("MainProcessTNCManager", "onResponse", "local Enable ");
            // 对于所有的接口，都先尝试local探测一下
            localProbeManager.onResponse(code, path, ip, config);
        }

        // Reached for every http(s) response with an ip, whatever its code and whatever the probe
        // and local flags say.
        hostCache.onRequestSuccess(host);
    }

    @Override
    public void onError(TncRequest request, Throwable throwable) {
        if (request == null) {
            return;
        }

        // Failures while the device is offline are dropped, so they are never recorded against a
        // host.
        if (!NetworkUtils.isNetworkAvailable(environment.getContext())) {
            // 网络情况不好
            TncLogger.log("MainProcessTNCManager", "onError", "no internet connection");
            return;
        }

        TncConfig config = configStore.getConfig();
        if (config == null) {
            return;
        }

        // 获取URL对象
        URL url = null;
        try {
            url = new URL(request.getUrl());
        } catch (Exception e) {
            TncLogger.logError("MainProcessTNCManager", "onError", "new URL exception", e);
        }
        if (url == null) {
            return;
        }
        // 获取scheme
        String scheme = url.getProtocol();
        // 获取host
        String host = url.getHost();
        // 获取path
        String path = url.getPath();
        // 请求的ip
        String ip = request.getIp();

        TncLogger.logValue("MainProcessTNCManager", "onError", "new URL ", url);
        // Unlike onResponse, there is no empty-ip check here; the ip is passed to
        // localProbeManager as it is.
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            // 过滤非http/https的协议
            TncLogger.logValue("MainProcessTNCManager", "onError", "scheme is error", scheme);
            return;
        }

        // 对于所有的接口，都先尝试local探测一下
        if (!config.localEnable) {
            TncLogger.log("MainProcessTNCManager", "onError", "local disable");
        } else {
            TncLogger.log("MainProcessTNCManager", "onError", "local enable");
            localProbeManager.onError(path, ip, configStore.getConfig());
        }

        // Every http(s) failure that happens with network available reaches the host cache
        // together with the current config.
        hostCache.onRequestError(host, configStore.getConfig());
    }

    @Override
    public String replaceHost(String host) {
        // configStore and hostCache are only set in init, so init must have run first.
        return hostCache.getReplacedHost(host, configStore.getConfig());
    }

}
