/*
 * Each Service method names a server path and the Gson type of its answer; post turns a parameter
 * map into a JSON body, and call sends the request and parses the reply. Nothing is sent until an
 * Observable is subscribed, and each subscription sends it again. One OkHttpClient and one Gson
 * serve all calls.
 */
package app.quiz.main.network.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

import app.cleaner.core.storage.scan.CategoryResponse;
import app.cleaner.core.storage.scan.QuestionSet;
import app.cleaner.core.storage.scan.TestListResponse;
import app.cleaner.core.storage.scan.TestResult;
import app.main.AccountManager;
import app.quiz.main.config.ApiConstants;
import app.ui.PageData;
import core.base.common.network.api.model.response.ApiResult;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The quiz server's calls. They go to the app server, whose address is the "app.server" setting, as
 * JSON posts on the IO threads, and are answered in the ApiResult envelope.
 */
public final class ApiClient {
    private static final Service SERVICE = new Service();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private ApiClient() {
    }

    public static Service getService() {
        return SERVICE;
    }

    public static final class Service {
        public Observable<ApiResult<PageData<TestListResponse.ListDTO>>> getTestDetail(Map<String, Object> map) {
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds the
            // nested PageData and its ListDTO items instead of plain maps.
            return post("quiz/test/detail", map, new TypeToken<ApiResult<PageData<TestListResponse.ListDTO>>>() {
            }.getType());
        }

        public Observable<ApiResult<QuestionSet>> getAlbumDetail(Map<String, Object> map) {
            return post("quiz/album/detail", map, new TypeToken<ApiResult<QuestionSet>>() {
            }.getType());
        }

        public Observable<ApiResult<TestResult>> submitTest(Map<String, Object> map) {
            return post("quiz/test/submit", map, new TypeToken<ApiResult<TestResult>>() {
            }.getType());
        }

        public Observable<ApiResult<CategoryResponse>> getCategories() {
            // An empty map is serialised as {}, so this still posts a JSON body.
            return post("quiz/categories", Collections.emptyMap(), new TypeToken<ApiResult<CategoryResponse>>() {
            }.getType());
        }

        public Observable<ApiResult<PageData<TestListResponse.ListDTO>>> getTestPage(RequestBody body, Map<String, String> headers) {
            // Unlike the other calls, the body and headers come from the caller and are sent
            // unchanged.
            return call("quiz/test/page", body, headers, new TypeToken<ApiResult<PageData<TestListResponse.ListDTO>>>() {
            }.getType());
        }

        private <T> Observable<ApiResult<T>> post(String path, Map<String, ?> map, Type type) {
            RequestBody body = RequestBody.create(GSON.toJson(map), MediaType.parse(ApiConstants.MEDIA_TYPE_JSON));
            return call(path, body, Collections.emptyMap(), type);
        }

        /**
         * subscribeOn puts the blocking execute on Rx's IO pool; results arrive on that thread
         * unless the caller switches with observeOn.
         */
        private <T> Observable<ApiResult<T>> call(String path, RequestBody body, Map<String, String> headers, Type type) {
            return Observable.<ApiResult<T>>fromCallable(() -> {
                // The server base is read when the Observable runs, not when it is built; with the
                // property unset the URL has no scheme, OkHttp's url throws
                // IllegalArgumentException, and that reaches the subscriber as an error.
                String server = System.getProperty(AccountManager.SERVER_SETTING, "");
                // Trailing slashes are stripped before one is added: a base of host/api// gives
                // host/api/quiz/categories.
                Request request = new Request.Builder().url(server.replaceAll("/+$", "") + "/" + path)
                        .headers(Headers.of(headers)).post(body).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    // A non-2xx answer becomes an IOException such as HTTP 500, delivered as
                    // onError; try-with-resources closes the response either way.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    return GSON.fromJson(response.body().string(), type);
                }
            }).subscribeOn(Schedulers.io());
        }
    }
}
