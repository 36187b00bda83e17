// Stand-in for the content SDK's repackaged HTTP client (com.bytedance.sdk.dp.proguard.az.oo000o, its copy of
// OkHttp's client) and its builder, with the names app.ui.CacheClient calls; it hands on to the served okhttp3.
package com.bytedance.sdk.dp.proguard.az;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Client whose builder hands each setting straight to an OkHttp builder, so cache, DNS, TLS,
 * timeouts and interceptors act as OkHttp's; build() makes a new client from that builder.
 */
public class oo000o extends OkHttpClient {
    oo000o(OkHttpClient.Builder builder) {
        super(builder);
    }

    public static final class OooO0O0 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** cache */
        public OooO0O0 OooO0O0(OooOO0 cache) {
            builder.cache(cache.cache);
            return this;
        }

        /** dns */
        public OooO0O0 OooO0Oo(Dns dns) {
            builder.dns(dns);
            return this;
        }

        /** sslSocketFactory */
        public OooO0O0 OooO0o0(SSLSocketFactory factory, X509TrustManager trustManager) {
            builder.sslSocketFactory(factory, trustManager);
            return this;
        }

        /** connectTimeout */
        public OooO0O0 OooO00o(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout */
        public OooO0O0 OooO0oO(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public OooO0O0 OooO(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** addNetworkInterceptor */
        public OooO0O0 OooO0oo(Interceptor interceptor) {
            builder.addNetworkInterceptor(interceptor);
            return this;
        }

        /** addInterceptor */
        public OooO0O0 OooO0OO(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        /** build */
        public oo000o OooO0o() {
            return new oo000o(builder);
        }
    }
}
