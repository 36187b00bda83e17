package app.framework.base.net.request.builder.core;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import app.epidemic.linkage.ApiResponse;
import app.epidemic.linkage.ResultItem;
import app.ui.AdEvent;
import app.ui.AppConfig;
import app.ui.EventListener;
import app.ui.LogUtils2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The request for the app's remote config (T, read as {@link ResultItem}) to the config server set in
 * {@link AppConfig.ServerConfig}, a GET. The server answers
 * {@code {"code": 0, "data": {...}}}. {@link #start()} runs it on the calling thread (never the main one) and
 * hands the listener an {@link ApiResponse}: the server's, or code -1 when no server is set or it can't be read.
 */
public class RequestBuilder<T> {
    private EventListener listener;

    /** The application the request is made for, and the request's parameters (the config request has none: null). */
    public RequestBuilder(Application application, Object params) {
    }

    public RequestBuilder<T> setListener(EventListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        ApiResponse response = ApiResponse.create(-1, null, null, 0L, null);
        String url = AppConfig.ServerConfig.getConfigUrl();
        if (!url.isEmpty()) {
            try {
                response = fetch(url);
            } catch (Exception e) {
                LogUtils2.logError(e);
            }
        }
        if (listener != null) {
            listener.onEvent(new AdEvent(), response);
        }
    }

    private ApiResponse fetch(String url) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConfig.timeoutSettings.getConnectTimeoutMillis(), TimeUnit.MILLISECONDS)
                .readTimeout(AppConfig.timeoutSettings.getReadTimeoutMillis(), TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder().url(url).build();
        try (Response reply = client.newCall(request).execute()) {
            if (!reply.isSuccessful() || reply.body() == null) {
                return ApiResponse.create(-1, null, null, 0L, null);
            }
            JsonObject json = JsonParser.parseString(reply.body().string()).getAsJsonObject();
            JsonElement data = json.get("data");
            return ApiResponse.create(json.get("code").getAsInt(), null, null, 0L, data == null ? null : new Gson().fromJson(data, ResultItem.class));
        }
    }
}
