/*
 * Lazily built singleton that owns one HTTP client and a Handler bound to the main looper. The
 * client is configured once in the private constructor, using a cache directory from CacheDirs,
 * and every getHttpClient call returns that same instance.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.proguard.az.OooOO0;
import com.bytedance.sdk.dp.proguard.bl.OooO;
import com.bytedance.sdk.dp.proguard.bl.OooO0OO;
import com.bytedance.sdk.dp.proguard.bl.OooO0o;
import com.bytedance.sdk.dp.proguard.bm.OooO00o;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class CacheClient {
    private static volatile CacheClient instance;

    private com.bytedance.sdk.dp.proguard.az.oo000o httpClient;
    private final Handler mainHandler;

    private CacheClient() {
        File cacheDir = CacheDirs.get(AppContext.get());
        // A Handler on the main looper lets callers post work to the UI thread from any thread.
        mainHandler = new Handler(Looper.getMainLooper());
        com.bytedance.sdk.dp.proguard.az.oo000o.OooO0O0 builder = new com.bytedance.sdk.dp.proguard.az.oo000o.OooO0O0()
                .OooO0O0(new OooOO0(cacheDir, 20971520L))
                .OooO0Oo(HttpSettings.DEFAULT)
                .OooO0o0(new OooO00o(), OooO00o.OooO0OO);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The values 15, 25 and 25 are each passed with TimeUnit.SECONDS to three different
        // builder calls, and the last call, OooO0o(), yields the client stored in httpClient.
        httpClient = builder.OooO00o(15L, timeUnit)
                .OooO0oo(OooO.OooO0O0())
                .OooO0OO(OooO0o.OooO0O0())
                .OooO0OO(com.bytedance.sdk.dp.proguard.bl.OooO00o.OooO0OO())
                .OooO0oO(25L, timeUnit)
                .OooO(25L, timeUnit)
                .OooO0o();
    }

    public static CacheClient getInstance() {
        if (instance == null) {
            synchronized (CacheClient.class) {
                if (instance == null) {
                    instance = new CacheClient();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a fresh OooO0OO on each call, independent of the singleton.
     */
    public static OooO0OO newBuilder() {
        return new OooO0OO();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public com.bytedance.sdk.dp.proguard.az.oo000o getHttpClient() {
        return httpClient;
    }
}
