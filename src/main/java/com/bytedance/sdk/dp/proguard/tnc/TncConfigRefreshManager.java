/*
 * Fetches a new config from a list of config servers and coordinates the work on a main-thread
 * handler. refreshConfig drops pending refresh messages and posts message 1 or 2. The handler then
 * checks the in-flight flag, connectivity, the server list and a three-minute throttle before
 * starting a thread that tries the servers in order. That thread posts 3 with the parsed JSON, or
 * 4 once every server has failed. Success calls the listener and resets the counters, while
 * failure schedules up to three delayed retries, and refreshing, failureCount and lastRefreshTime
 * are only changed on the handler's thread.
 */
package com.bytedance.sdk.dp.proguard.tnc;

import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.http.DefaultHttpClient;

import app.ui.ConfigRefreshListener;
import app.ui.TncLogger;
import app.ui.TncHttpClient;
import app.ui.UrlBuilder;
import app.ui.TncEnvironment;
import app.ui.NetworkUtils;

import org.json.JSONObject;

/**
 * Description：自动刷新管理
 */
public class TncConfigRefreshManager {

    private TncEnvironment environment;
    private boolean refreshing;
    private int failureCount;
    private long lastRefreshTime;
    private TncHttpClient defaultHttpClient;
    private TncHttpClient httpClient;
    private ConfigRefreshListener refreshListener;

    /**
     * Message codes: 1 is a normal refresh, 2 a forced one, 3 carries the successful JSONObject in
     * obj, and 4 means every server failed; all are handled on the main looper.
     */
    private Handler handler = new android.os.Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    refreshFromHandler(false);
                    break;
                case 2:
                    refreshFromHandler(true);
                    break;
                case 3:
                    notifySuccess((JSONObject) msg.obj);
                    break;
                case 4:
                    notifyFailure();
                    break;
                default:
                    break;
            }
        }
    };

    public TncConfigRefreshManager(TncEnvironment environment) {
        failureCount = 0;
        this.environment = environment;

        defaultHttpClient = new DefaultHttpClient();

        refreshing = false;
    }

    public TncConfigRefreshManager setRefreshListener(ConfigRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        return this;
    }

    public void refreshConfig(boolean isFocus) {
        TncLogger.logValue("TNCConfigRefreshManager", "refreshConfig",
                "start refreshConfig isFocus =", isFocus);
        // Removing queued 1 and 2 collapses repeated calls into the latest one, and it also drops
        // any delayed retry posted by notifyFailure.
        cancelLastFreshTask();
        if (isFocus) {
            handler.sendEmptyMessage(2);
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    private void refreshFromHandler(boolean isFoucs) {
        // 最大程度上限制调用
        if (refreshing) {
            TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfig",
                    "config refreshing");
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(environment.getContext())) {
            // 网络情况不好
            TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfig",
                    " network bad");
            return;
        }

        String[] configServices = environment.getConfigServers();
        if (configServices == null || configServices.length == 0) {
            TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfig",
                    "configServices is empty");
            return;
        }

        // Only non-forced refreshes are throttled, by 180000 ms. lastRefreshTime starts at 0, so
        // the first call passes; if the last success was 100000 ms ago, the call stops here.
        // Failures never set the timestamp.
        if (isFoucs == false && System.currentTimeMillis() - lastRefreshTime <= 3 * 60 * 1000) {
            // 3分钟以内不要多次刷新
            TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfig",
                    "Less than 3 minutes since last update");
            return;
        }
        refreshing = true;
        new Thread("AppConfigRefreshThread") {
            @Override
            public void run() {
                // The thread reads getConfigServers again rather than using the array checked
                // above; tryConfigServers handles a null or short array itself.
                tryConfigServers(environment.getConfigServers(), 0);
            }
        }.start();
    }

    private void cancelLastFreshTask() {
        handler.removeMessages(1);
        handler.removeMessages(2);
    }


    private void tryConfigServers(String[] configServers, int pos) {
        // Each failure recurses with pos + 1. With two servers that both fail, pos goes 0, 1, 2,
        // and at 2 message 4 is posted, so recursion depth is bounded by the array length.
        if (configServers == null || configServers.length <= pos) {
            // 尝试全部失败了，通知失败
            handler.sendEmptyMessage(4);
            TncLogger.log("TNCConfigRefreshManager", "getDomainInternalNext",
                    "configServers array out of bounds");
            return;
        }
        try {
            // 如果获取失败，则尝试下个服务器
            String configServer = configServers[pos];
            if (TextUtils.isEmpty(configServer)) {
                TncLogger.log("TNCConfigRefreshManager", "getDomainInternalNext",
                        "configServer is empty");
                tryConfigServers(configServers, pos + 1);
                return;
            }
            String url = buildUrl(configServer);
            if (TextUtils.isEmpty(url)) {
                TncLogger.log("TNCConfigRefreshManager", "getDomainInternalNext",
                        "url is empty");
                tryConfigServers(configServers, pos + 1);
                return;
            }
            String result;
            // A non-null httpClient takes precedence over defaultHttpClient for the GET.
            if (httpClient == null) {
                result = defaultHttpClient.get(environment, url, null);
            } else {
                result = httpClient.get(environment, url, null);
            }
            // Unparseable JSON, a missing "message" key (getString throws) and any value other
            // than "success" all end in the catch below, which moves on to the next server.
            JSONObject jsonObject = new JSONObject(result);
            if (!"success".equals(jsonObject.getString("message"))) {
                // 正常返回的json数据格式，需要message为success，否则异常
                throw new Exception("response json is failure");
            }
            Message message = Message.obtain();
            message.what = 3;
            message.obj = jsonObject;
            // The result is posted to the handler so that notifySuccess and the listener run on
            // the main thread, not on the fetch thread.
            handler.sendMessage(message);
        } catch (Throwable throwable) {
            // 业务执行异常
            TncLogger.logError("TNCConfigRefreshManager", "getDomainInternalNext",
                    "try app config exception:", throwable);
            // Throwable is caught, so errors as well as exceptions advance to the next server.
            tryConfigServers(configServers, pos + 1);
        }
    }

    private void notifySuccess(JSONObject response) {
        TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfigSuccess",
                "success");

        if (refreshListener != null) {
            refreshListener.onConfigRefreshed(response);
        }
        lastRefreshTime = System.currentTimeMillis();
        failureCount = 0;
        refreshing = false;
    }

    private void notifyFailure() {
        TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfigFailure",
                "failure");
        // failureCount 0, 1 and 2 each schedule a non-forced retry after 180000 ms, which makes
        // three retries; a fourth consecutive failure gives up. Only a later success resets the
        // count.
        if (failureCount < 3) {
            // 网络失败三次。以内
            failureCount++;
            TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfigFailure",
                    "schedule refresh again after 3 minutes");
            // 三分钟后重来
            handler.sendEmptyMessageDelayed(1, 3 * 60 * 1000);
        } else {
            TncLogger.log("TNCConfigRefreshManager", "innerRefreshConfigFailure",
                    "retry refresh over times");
        }
        // Cleared last so that the next refresh, including a scheduled retry, is allowed to start.
        refreshing = false;
    }

    //构建配置请求链接
    private String buildUrl(String host) {
        Address address = environment.getAddress(environment.getContext());
        // The request always uses https and the path /get_domains/v4/ on the given server host.
        UrlBuilder uri = new UrlBuilder("https://" + host + "/get_domains/v4/");
        // Location parameters are added only when the address has both latitude and longitude; the
        // city is passed through Uri.encode first.
        if (address != null && address.hasLatitude() && address.hasLongitude()) {
            uri.appendDoubleParam("latitude", address.getLatitude());
            uri.appendDoubleParam("longitude", address.getLongitude());
            String city = address.getLocality();
            if (!TextUtils.isEmpty(city)) {
                uri.appendParam("city", Uri.encode(city));
            }
        }

        try {
            // Below API 21 the code uses Build.CPU_ABI, otherwise the first SUPPORTED_ABIS entry;
            // any throwable is only printed, so the URL is still built without abi.
            if (Build.VERSION.SDK_INT < 21) {
                uri.appendParam("abi", Build.CPU_ABI);
            } else {
                uri.appendParam("abi", Build.SUPPORTED_ABIS[0]);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // isSdk picks the parameter names: sdk_app_id and sdk_version when true, aid and
        // version_code when false.
        uri.appendParam(environment.isSdk() ? "sdk_app_id" : "aid", environment.getAppId());
        uri.appendIntParam(environment.isSdk() ? "sdk_version" : "version_code", environment.getVersionCode());
        uri.appendParam("device_platform", "android");
        uri.appendParam("channel", environment.getChannel());
        uri.appendParam("custom_info_1", environment.getCustomInfo());
        uri.appendIntParam("ad_tnc_version_code", 1);
        TncLogger.logValue("TNCConfigRefreshManager", "buildUrl", "result url:", uri);
        return uri.toString();
    }

}
