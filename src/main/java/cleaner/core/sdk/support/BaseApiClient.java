package cleaner.core.sdk.support;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** A Retrofit client of one server: the service built for the base URL over an OkHttp client. */
public class BaseApiClient {
    public final Retrofit retrofit;
    public final Object service;

    public BaseApiClient(String baseUrl, Class<?> serviceClass) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        extendInterceptor(builder);
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(builder.build()).build();
        service = retrofit.create(serviceClass);
    }

    /** Hook for a subclass to add interceptors to the client. */
    public void extendInterceptor(OkHttpClient.Builder builder) {
    }
}
