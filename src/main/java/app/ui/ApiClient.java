/*
 * Resolves content positions from the app server: a process-wide singleton owns one OkHttpClient
 * and exposes a PosApi that builds the request from the "app.server" property. OkHttp runs the
 * request asynchronously, the JSON body is turned into a PosConfig with Gson, and every outcome,
 * including the early one for a missing server, reaches the ResultCallback as (code, message,
 * config).
 */
package app.ui;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.common.core.support.util.ThreadUtils;

/** The app server's APIs; the server's address is the "app.server" setting (a system property). */
public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    private final OkHttpClient client = new OkHttpClient();
    private final PosApi posApi = new PosApi();

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public PosApi getPosApi() {
        return posApi;
    }

    /** Content positions: GET {server}/pos?id=… answers a PosConfig as JSON; the callback runs on the main thread. */
    public final class PosApi {
        public void fetchPosConfig(Context context, String posId, ResultCallback<PosConfig> callback) {
            // With the default empty property, parse returns null, so the call ends at once with
            // -1 "no server" on the caller's thread, not posted to the main thread.
            HttpUrl base = HttpUrl.parse(System.getProperty("app.server", ""));
            if (base == null) {
                callback.onCallback(-1, "no server", null);
                return;
            }
            HttpUrl url = base.newBuilder().addPathSegment("pos").addQueryParameter("id", posId).build();
            client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure gives code -1 and the exception's text as message.
                    ThreadUtils.runOnMainThread(() -> callback.onCallback(-1, e.toString(), null));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read here on OkHttp's worker thread, because it can be read only
                    // once.
                    String body = response.body() == null ? "" : response.body().string();
                    PosConfig config = null;
                    try {
                        // Only a 2xx answer is parsed; Gson's parse errors are RuntimeExceptions
                        // and leave config null.
                        config = response.isSuccessful() ? new Gson().fromJson(body, PosConfig.class) : null;
                    } catch (RuntimeException e) {
                        // not a config: reported as an error below
                    }
                    // An effectively final copy for the lambda below.
                    PosConfig result = config;
                    // Code 0 means a config was parsed; otherwise the HTTP code is passed, e.g.
                    // 200 with an empty body, which Gson turns into null, gives code 200 and a
                    // null config.
                    int code = result == null ? response.code() : 0;
                    ThreadUtils.runOnMainThread(() -> callback.onCallback(code, response.message(), result));
                }
            });
        }
    }
}
