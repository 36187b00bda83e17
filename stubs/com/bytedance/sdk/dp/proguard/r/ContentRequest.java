// Stand-in for the content SDK's request layer (com.bytedance.sdk.dp.proguard.r.*): a plain HTTP client of the content server.
package com.bytedance.sdk.dp.proguard.r;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.SettingResponse;
import app.ui.AdConfig;
import app.ui.ApiCallback;
import app.ui.ApiConfig;
import app.ui.BaseResponse;
import app.ui.CellInfo;
import app.ui.GpsInfo;
import app.ui.JsonListResponse;
import app.ui.LocationInfo;
import app.ui.PoiItem;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the content SDK's request layer (the obfuscated com.bytedance.sdk.dp.proguard.r.*
 * classes): sends a GET to {@link ApiConfig#getServer()} + path with the query given, and parses the
 * JSON answer {@code {"ret":0,"msg":"...","req_id":"...","data":...}} into the response type. A list
 * answer's data is an array of items: group_id, title, source, comment_count, digg (liked), favorite,
 * has_video, group_source, publish_time, begin_time, category, image_mode, cell_type,
 * user_info{name}, image_list[{url}], cover_image{url}, video_duration, video_size, video_model{...}.
 * The callback runs on the main thread; "ret" other than 0, an HTTP error or no server is a failure.
 */
final class ContentRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ContentRequest() {
    }

    static <T extends BaseResponse> void get(String path, Supplier<T> type, ApiCallback<T> cb, String... query) {
        Handler main = new Handler(Looper.getMainLooper());
        HttpUrl base = HttpUrl.parse(ApiConfig.getServer() + path);
        if (base == null) {
            main.post(() -> cb.onApiFailure(-1, "no content server", null));
            return;
        }
        HttpUrl.Builder url = base.newBuilder();
        // Query comes as key, value pairs; a pair with a null value is skipped and an odd last key
        // is ignored.
        for (int i = 0; i + 1 < query.length; i += 2) {
            if (query[i + 1] != null) {
                url.addQueryParameter(query[i], query[i + 1]);
            }
        }
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> cb.onApiFailure(-1, String.valueOf(e.getMessage()), null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result = null;
                int code;
                String message;
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        code = r.code();
                        message = r.message();
                    } else {
                        JSONObject json = new JSONObject(r.body().string());
                        result = type.get();
                        // A body without "ret" counts as code 0, so it succeeds.
                        code = json.optInt("ret", 0);
                        message = json.optString("msg", "");
                        result.setCode(code);
                        result.setMessage(message);
                        result.setRequestId(json.optString("req_id", null));
                        fill(result, json.opt("data"));
                    }
                } catch (Exception e) {
                    // A bad body or parse error gives -2; the callback then gets the partly filled
                    // answer or null.
                    code = -2;
                    message = String.valueOf(e.getMessage());
                }
                final T answer = result;
                final int c = code;
                final String m = message;
                main.post(() -> {
                    if (c == 0 && answer != null) {
                        cb.onApiSuccess(answer);
                    } else {
                        cb.onApiFailure(c, m, answer);
                    }
                });
            }
        });
    }

    private static void fill(BaseResponse response, Object data) {
        if (response instanceof JsonListResponse) {
            // Data that is not an array gives an empty list, not a failure.
            JSONArray array = data instanceof JSONArray ? (JSONArray) data : new JSONArray();
            List<LocationInfo> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    items.add(item(item));
                }
            }
            ((JsonListResponse) response).setArray(array);
            response.setData(items);
        } else if (response instanceof SettingResponse) {
            ((SettingResponse) response).setRawData(data instanceof JSONObject ? (JSONObject) data : null);
        } else {
            response.setData(data);
        }
    }

    private static LocationInfo item(JSONObject json) {
        LocationInfo info = new LocationInfo();
        info.setRawJson(json);
        info.setDuration(json.optLong("group_id"));
        info.setStreet(json.optString("title", null));
        info.setAddress(json.optString("source", null));
        info.setSignal(json.optInt("comment_count"));
        info.setIndoor(json.optBoolean("digg"));
        info.setFavorite(json.optBoolean("favorite"));
        info.setFromCache(json.optBoolean("has_video"));
        info.setLevel(json.optInt("group_source"));
        info.setExpireTime(json.optLong("publish_time"));
        info.setBeginTime(json.optLong("begin_time"));
        info.setScale(json.optInt("category"));
        info.setImageMode(json.optInt("image_mode"));
        info.setCellType(json.optInt("cell_type"));
        JSONObject user = json.optJSONObject("user_info");
        if (user != null) {
            AdConfig author = new AdConfig();
            author.setTitle(user.optString("name", null));
            info.setBuilding(author);
        }
        JSONArray images = json.optJSONArray("image_list");
        for (int i = 0; images != null && i < images.length(); i++) {
            JSONObject image = images.optJSONObject(i);
            // A non-object image entry is added as null rather than skipped.
            info.addPoi(image == null ? null : new PoiItem(image.optString("url", null), null));
        }
        float duration = (float) json.optDouble("video_duration", 0);
        JSONObject cover = json.optJSONObject("cover_image");
        if (cover != null) {
            info.setCellInfo(new CellInfo(cover.optString("url", null), null, duration));
        }
        JSONObject video = json.optJSONObject("video_model");
        if (video != null) {
            info.setGpsInfo(new GpsInfo(video, json.optLong("video_size"), duration));
        }
        return info;
    }

    static String str(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
