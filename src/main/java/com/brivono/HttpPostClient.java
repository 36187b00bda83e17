/*
 * Sends HTTP or HTTPS POST requests and returns the response body, headers and identifiers as an
 * HttpResponse. The constructor fixes the timeouts, proxy, HTTPS choice and a per-instance request
 * id, and prepares a TLS SSLContext that all instances share through a soft reference. post picks
 * the host from retryMode, may shorten the timeouts and rewrite the URL authority, then opens the
 * connection and installs a socket factory and a HostVerifier from the VerifierPool. It writes the
 * body and passes the connection, wrapped in a ConnectionWrapper, to readResponse. readResponse
 * rejects non-200 statuses, reports timing and unwraps gzip, and on failure post's finally block
 * reports through NetworkReporter and disconnects.
 */
package com.brivono;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import common.CacheDataManager;
import common.ExceptionLogger;
import common.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.PushbackInputStream;
import java.lang.ref.SoftReference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

/**
 * http连接类，封装了post创建连接、post请求的方法
 */
public final class HttpPostClient {

    /**
     * Static soft references shared by every instance; the garbage collector may clear them under
     * memory pressure, so each use re-checks get() and recreates the object when it is null.
     */
    private static SoftReference<SSLContext> sslContextRef;
    private static SoftReference<TlsSocketFactory> tlsFactoryRef;

    /**
     * 连接超时时间
     */
    private int connectTimeout;
    /**
     * 读取超时时间
     */
    private int readTimeout;
    /**
     * 代理
     */
    private Proxy proxy;
    /**
     * 是否使用 https 连接
     */
    private boolean useHttps;

    /**
     * ssl上下文,用于配置http connection加密连接
     */
    private SSLContext sslContext;
    /**
     * 关闭标志
     */
    private volatile boolean closed = false;

    private long startTime = -1;
    private long elapsedTime = 0;

    /***
     * 服务域名校验器
     *
     */
    private VerifierPool verifierPool;

    /**
     * 连接提供器
     */
    private NetworkRequester.ConnectionProvider connectionProvider;

    /**
     * 32 lowercase hex characters taken from a random UUID; sent as the "csid" header and copied
     * into every HttpResponse and HttpException. It stays null if UUID generation throws.
     */
    private String requestId;

    public HttpPostClient(int connectTimeout,
                          int readTimeout, Proxy proxy, boolean useHttps) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.proxy = proxy;
        // The caller's flag first passes through RequestConfig, and the global disable switch
        // below can still force it to false.
        this.useHttps = RequestConfig.getInstance().resolveHttps(useHttps);
        NetworkReporter.ensureInitialized();
        if (RequestConfig.isHttpsDisabled()) {
            this.useHttps = false;
        }

        // With the provider null, post opens each connection from the URL itself.
        this.connectionProvider = null;

        try {
            String uuid = UUID.randomUUID().toString();
            // For example, 1b4e28ba-2fa1-11d2-883f-0016d3cca427 becomes
            // 1b4e28ba2fa111d2883f0016d3cca427.
            uuid = uuid.replaceAll("-", "")
                    .toLowerCase();
            this.requestId = uuid;
        } catch (Throwable localThrowable1) {
            ExceptionLogger.log(localThrowable1,
                    "ht",
                    "ic");
        }
        // The SSLContext is prepared only for HTTPS; otherwise this.sslContext stays null, and
        // post reads it only when useHttps is true.
        if (this.useHttps) {
            SSLContext sslContext = null;
            try {
                // Reuses the shared context unless the soft reference was never set or has been
                // cleared.
                if ((sslContextRef == null) || (sslContextRef.get() == null)) {
                    sslContextRef = new SoftReference<>(SSLContext.getInstance("TLS"));
                }
                if (sslContextRef != null) {
                    sslContext = sslContextRef.get();
                }
            } catch (Throwable localThrowable2) {
                sslContext = null;
            }
            try {
                // Reached when the shared lookup threw or returned null, so this instance still
                // gets a context of its own.
                if (sslContext == null) {
                    sslContext = SSLContext.getInstance("TLS");
                }
                // Null key managers, trust managers and random source make the platform defaults
                // apply. If this throws, the error is logged and this.sslContext stays null.
                sslContext.init(null, null, null);
                this.sslContext = sslContext;
            } catch (Throwable localThrowable3) {
                ExceptionLogger.log(localThrowable3,
                        "ht",
                        "ne");
            }
        }
        // Each client has its own pool, so per-host verifiers are not shared across instances.
        this.verifierPool = new VerifierPool((byte) 0);
    }

    /**
     * 判断是否是延长超时的次数
     */
    public static boolean isExtendedTimeout(int retry_index) {
        // True only for retry index 2; every other index, including negatives, gives false.
        boolean isBackIndex = false;
        if (retry_index == 2) {
            isBackIndex = true;
        }
        return isBackIndex;
    }

    /**
     * @return 网络类型标识：1、2 或 4
     */
    public static int getNetworkState(CacheDataManager dfsCacheDataManager) {
        // Returns 4 in forced backup mode, 1 when the cache manager denies the network, 2 when
        // backup mode is enabled and 1 otherwise. Because state starts at 1, an exception before
        // the assignment also yields 1.
        int state = 1;
        try {
            if (NetworkReporter.isForcedBackupMode()) {
                return 4;
            }
            // 数据网络拦截
            if ((dfsCacheDataManager != null)) {
                if (!dfsCacheDataManager.isNetworkAllowed()) {
                    return 1;
                }
            }
            state = NetworkReporter.isBackupModeEnabled() ? 2 : 1;
        } catch (Throwable localThrowable2) {
            CoreUtils.logError(localThrowable2,
                    "htu",
                    "gt");
        }
        return state;
    }

    /**
     * Builds the factory once from this instance's sslContext and caches it statically, so later
     * instances reuse that factory. Returns null on any exception, and post then falls back to
     * sslContext.getSocketFactory().
     */
    private TlsSocketFactory getSslFactory() {
        try {
            if ((tlsFactoryRef == null) || (tlsFactoryRef.get() == null)) {
                tlsFactoryRef = new SoftReference<>(new TlsSocketFactory(
                        NetworkReporter.appContext, sslContext));
            }
            TlsSocketFactory localTlsSocketFactory = null;
            if (sslContextRef != null) {
                localTlsSocketFactory = tlsFactoryRef.get();
            }
            // Covers a cleared or unavailable cached value by building an uncached factory for
            // this call.
            if (localTlsSocketFactory == null) {
                localTlsSocketFactory = new TlsSocketFactory(
                        NetworkReporter.appContext, sslContext);
            }
            return localTlsSocketFactory;
        } catch (Throwable localThrowable) {
            CoreUtils.logError(localThrowable, "ht",
                    "gsf");
        }
        return null;
    }

    /**
     * 读取 http response内容。
     */
    private HttpResponse readResponse(final ConnectionWrapper wrapper)
            throws HttpException, IOException {
        boolean gzipInput = false;
        InputStream inputStream = null;
        PushbackInputStream pushbackInputStream = null;
        HttpURLConnection httpConnection = wrapper.connection;
        InputStream in = inputStream;
        String csid = "";
        try {
            long start = System.currentTimeMillis();
            // The body write in post may already have opened the connection; connect() then does
            // nothing further.
            httpConnection.connect();
            Map<String, List<String>> heads = httpConnection.getHeaderFields();
            int status = httpConnection.getResponseCode();
            List<String> gsids = null;
            if (heads != null) {
                // The first value of the "gsid" response header becomes csid, which stays empty
                // when the header is absent.
                gsids = heads.get("gsid");
                if (gsids != null && gsids.size() > 0) {
                    csid = gsids.get(0);
                }
            }
            // Any status other than 200, including other 2xx codes such as 204, becomes an
            // HttpException that carries the status as its error code. post's finally block then
            // reports the failure.
            if (status != HttpURLConnection.HTTP_OK) {
                HttpException exception = new HttpException("网络异常原因："
                        + httpConnection.getResponseMessage() + " 网络异常状态码："
                        + status + "  " + csid + " " + this.requestId, csid,
                        this.requestId);
                exception.setErrorCode(status);
                throw exception;
            }
            // Reports success with the time from just before connect until status and headers
            // arrived; body reading is not included.
            reportRequest(wrapper, false, start, System.currentTimeMillis());
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                inputStream = httpConnection.getInputStream();
                // The pushback buffer lets the first two bytes be peeked and returned, so the
                // non-gzip path still reads the whole body.
                pushbackInputStream = new PushbackInputStream(inputStream, 2);
                byte[] header = new byte[2];
                // On an empty body read returns -1, nothing is unread and the loop below yields
                // empty data.
                int headerLength = pushbackInputStream.read(header);
                if (headerLength > 0) pushbackInputStream.unread(header, 0, headerLength);
                // 31 and -117 are the gzip magic bytes 0x1f 0x8b held in signed Java bytes. A body
                // shorter than two bytes is treated as plain.
                if (headerLength == 2 && (header[0] == 31) && (header[1] == -117)) {
                    gzipInput = true;
                }
                if (gzipInput) {
                    in = new GZIPInputStream(pushbackInputStream);
                } else {
                    in = pushbackInputStream;
                }
                // Copies in 1024-byte chunks until end of stream, so the whole body is held in
                // memory.
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = in.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, count);
                }
                CoreUtils.onResponseReceived();

                byte[] resultBytes = outputStream.toByteArray();
                HttpResponse localHttpResponse = new HttpResponse();
                localHttpResponse.data = resultBytes;
                localHttpResponse.headers = heads;
                localHttpResponse.requestId = this.requestId;
                localHttpResponse.gsid = csid;
                return localHttpResponse;
            } catch (IOException e) {
                // The original IOException is replaced, but the gsid and request id are kept for
                // diagnosis.
                throw new HttpException("IO 操作异常 - IOException", csid,
                        this.requestId);
            } finally {
                // Each stream is closed in its own guarded block, so one failed close does not
                // skip the others.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable localThrowable2) {
                        ExceptionLogger.log(localThrowable2,
                                "ht", "par");
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable localThrowable2) {
                        ExceptionLogger.log(localThrowable2,
                                "ht", "par");
                    }
                }
                try {
                    if (pushbackInputStream != null) {
                        pushbackInputStream.close();
                    }
                } catch (Throwable localThrowable2) {
                    ExceptionLogger.log(localThrowable2,
                            "ht", "par");
                }
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Throwable localThrowable2) {
                    ExceptionLogger.log(localThrowable2,
                            "ht", "par");
                }
            }

        } catch (IOException e) {
            // Covers IOExceptions from connect, getHeaderFields and getResponseCode, which happen
            // before the inner try.
            throw new HttpException("IO 操作异常 - IOException", csid,
                    this.requestId);
        }


    }

    /**
     * 封装的请求发起的方法
     *
     * @throws HttpException
     */
    public HttpResponse post(String url, String fallbackHost, boolean useVerifierHost, String verifyHost, Map<String, String> params, byte[] body, int retryMode)
            throws HttpException {
        ConnectionWrapper connectionWrapper = null;
        HttpURLConnection httpConnection = null;
        boolean succeeded = false;
        try {
            DeviceInfoProvider.refresh();
            // For retryMode 2 or 4, a non-empty fallbackHost replaces url entirely.
            url = chooseHost(url, fallbackHost, retryMode);

            // The timeout fields themselves change, so repeated calls on one instance keep
            // shrinking them. With retryMode 2, 15000 ms becomes 10000 ms, then 5000 ms, and 8000
            // ms becomes 5000 ms because of the floor.
            if (retryMode == 2) {
                this.connectTimeout = Math.max(this.connectTimeout - 5000, 5000);
                this.readTimeout = Math.max(this.readTimeout - 5000, 5000);
            } else if (retryMode == 3) {
                this.connectTimeout = 5000;
                this.readTimeout = 5000;
            }

            // The params are sent as request headers, not as a form body, and targetHost may be
            // added to them below.
            if (params == null) {
                params = new HashMap<>();
            }

            /**
             *设置自定义的域名校验器
             */
            HostVerifier hostVerifier = this.verifierPool.getDefaultVerifier();
            // A pool verifier checks the certificate against verifyHost instead of the host
            // actually connected to.
            if (useVerifierHost && !TextUtils.isEmpty(verifyHost)) {
                hostVerifier = this.verifierPool.getVerifierFor(verifyHost);
            }

            URL urlObj = null;
            String httpScheme = NetworkRequester.retryCount == 1 ? NetworkRequester.defaultText : "";

            if (!TextUtils.isEmpty(httpScheme)) {
                Uri srcUri = Uri.parse(url);
                String srcHost = srcUri.getHost();
                url = srcUri.buildUpon().encodedAuthority(httpScheme).build()
                        .toString();
                params.put("targetHost", srcHost);
                // Pins the default verifier to the replacement authority. This has no effect if a
                // pool verifier was chosen above.
                if (useHttps) {
                    this.verifierPool.setDefaultHost(httpScheme);
                }
            }
            if (useHttps)
                url = RequestConfig.toHttpsUrl(url);
            urlObj = new URL(url);
            URLConnection conn = null;
            if (this.connectionProvider != null)
                conn = this.connectionProvider.getConnection();
            if (conn == null) {
                if (this.proxy != null)
                    conn = urlObj.openConnection(this.proxy);
                else {
                    conn = urlObj.openConnection();
                }
            }
            // The cast expects the URL to be https; a ClassCastException falls into the Throwable
            // branch as an unknown error.
            if (this.useHttps) {
                HttpsURLConnection httpsConnection = (HttpsURLConnection) conn;
                if (NetworkReporter.SslOptions.useTlsFactory) {
                    TlsSocketFactory sslFactory = getSslFactory();
                    if (sslFactory != null) {
                        httpsConnection.setSSLSocketFactory(sslFactory);
                        // prepare() is called after the factory is installed on this connection.
                        sslFactory.prepare();

                    } else
                        httpsConnection.setSSLSocketFactory(this.sslContext.getSocketFactory());

                } else {
                    httpsConnection.setSSLSocketFactory(this.sslContext.getSocketFactory());
                }

                // 使用域名校验
                httpsConnection.setHostnameVerifier(hostVerifier);
                httpConnection = httpsConnection;
            } else {
                httpConnection = (HttpURLConnection) conn;
            }

            // On API levels above 13, "Connection: close" stops keep-alive reuse, so each request
            // gets a fresh socket.
            if ((android.os.Build.VERSION.SDK != null)
                    && (android.os.Build.VERSION.SDK_INT > 13)) {
                httpConnection.setRequestProperty("Connection", "close");
            }

            // Headers and timeouts must be set before getOutputStream or connect opens the
            // connection.
            applyHeaders(params, httpConnection);
            httpConnection.setRequestMethod("POST");
            httpConnection.setUseCaches(false);
            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(true);
            // The wrapper is created before any network I/O, so the failure report in finally has
            // the URL and mode. If an exception happens earlier, the wrapper is still null and
            // reportRequest quietly reports nothing.
            connectionWrapper = new ConnectionWrapper(httpConnection, retryMode);

            // A null or empty body sends no request body at all.
            if (body != null && body.length > 0) {
                DataOutputStream dataOutputStream = new DataOutputStream(
                        httpConnection.getOutputStream());
                dataOutputStream.write(body);
                dataOutputStream.close();
            }
            HttpResponse response = readResponse(connectionWrapper);
            succeeded = true;
            return response;
        } catch (ConnectException e) {
            e.printStackTrace();
            throw new HttpException("http连接失败 - ConnectionException");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new HttpException("url异常 - MalformedURLException");
        } catch (UnknownHostException e) {
            e.printStackTrace();
            throw new HttpException("未知主机 - UnKnowHostException");
        } catch (SocketException e) {
            e.printStackTrace();
            throw new HttpException("socket 连接异常 - SocketException");
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            throw new HttpException("socket 连接超时 - SocketTimeoutException");
        } catch (InterruptedIOException e) {
            throw new HttpException("未知的错误");
        } catch (IOException e) {
            e.printStackTrace();
            throw new HttpException("IO 操作异常 - IOException");
        } catch (HttpException e) {
            // HttpExceptions from readResponse are rethrown unchanged, keeping the status code,
            // gsid and request id.
            ExceptionLogger.log(e, "ht", "mPt");
            throw e;
        } catch (Throwable e) {
            ExceptionLogger.log(e, "ht", "mPt");
            throw new HttpException("未知的错误");
        } finally {
            // 仅在请求失败时上报
            if (!succeeded) {
                try {
                    ConnectionWrapper finalConnection = connectionWrapper;
                    NetworkReporter.onRequestFailed(retryMode);
                    reportRequest(finalConnection, true, 0, 0);
                } catch (Throwable localThrowable2) {
                }
            }
            // Disconnects on both success and failure; on success readResponse has already read
            // the body fully.
            if (connectionWrapper != null && connectionWrapper.connection != null) {
                try {
                    connectionWrapper.connection.disconnect();
                } catch (Throwable localThrowable3) {
                    ExceptionLogger.log(localThrowable3,
                            "ht", "mPt");
                }
            }
        }
    }

    /**
     * 将发送请求的参数转化为get方式请求的url。
     *
     * @param params 请求的参数
     */
    public final static String encodeParams(Map<String, String> params) {
        // A null map gives null and an empty map gives "". Values are form-encoded and a null
        // value becomes empty, so {q="a b", k=null} gives q=a+b&k= in map iteration order.
        if (params == null)
            return null;
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (null == value)
                value = "";
            if (stringBuilder.length() > 0)
                stringBuilder.append("&");
            stringBuilder.append(URLEncoder.encode(key));
            stringBuilder.append("=");
            stringBuilder.append(URLEncoder.encode(value));
        }
        return stringBuilder.toString();
    }

    // retryMode 为 2 或 4 时，若备用地址不为空则使用备用地址
    private static String chooseHost(String originalHost, String directUrl, int retryMode) {
        // Only modes 2 and 4 use the fallback; every other mode keeps the original url even when a
        // fallback is given.
        if (retryMode == 4 || retryMode == 2) {
            try {
                if (!TextUtils.isEmpty(directUrl)) {
                    return directUrl;
                }
            } catch (Throwable throwable) {
            }
        }
        return originalHost;
    }

    // 上报请求地址、请求模式、是否失败以及耗时
    private static void reportRequest(ConnectionWrapper connectionWrapper, boolean failed, long startTime,
                                      long endTime) {
        String domainAddress = null;
        boolean isHttp = false;
        boolean isSsl = false;
        // Negative spans are clamped to 0, and the failure path passes 0 and 0.
        long statPeriod = Math.max(0L, endTime - startTime);
        try {
            domainAddress = connectionWrapper.connection.getURL().toString();
            // Modes 2 and 4 are reported as isHttp and mode 3 as isSsl; any other mode reports
            // both as false.
            if (connectionWrapper.mode == 2 || connectionWrapper.mode == 4) {
                isHttp = true;
            }
            if (connectionWrapper.mode == 3) {
                isSsl = true;
            }
        } catch (Throwable ignore) {
        }
        // Skips reporting when the wrapper or its connection is null, because the exception above
        // leaves domainAddress null.
        if (TextUtils.isEmpty(domainAddress)) {
            return;
        }
        NetworkReporter.reportRequest(domainAddress, isHttp, isSsl,
                failed, statPeriod);
    }

    private void applyHeaders(Map<String, String> headers,
                              HttpURLConnection connection) {
        if (headers != null) {
            Iterator<String> iterator = headers.keySet().iterator();
            while (iterator.hasNext()) {
                String name = iterator.next();
                String value = headers.get(name);
                // addRequestProperty appends values, so a name already set on the connection gains
                // a second value instead of being replaced.
                connection.addRequestProperty(name, value);
            }
        }
        try {
            connection.addRequestProperty("csid", this.requestId);
        } catch (Throwable e) {
            ExceptionLogger.log(e, "ht", "adh");
        }
        // Timeouts are in milliseconds and reflect any reduction post made for the current
        // retryMode.
        connection.setConnectTimeout(this.connectTimeout);
        connection.setReadTimeout(this.readTimeout);
    }

    /**
     * Pairs a connection with the retryMode it was opened under, so reportRequest can classify the
     * request.
     */
    public static final class ConnectionWrapper {
        public int mode;
        public HttpURLConnection connection;

        public ConnectionWrapper(HttpURLConnection connection, int mode) {
            this.connection = connection;
            this.mode = mode;
        }
    }

    /**
     * 域名校验池
     */
    public final static class VerifierPool {
        /**
         * Volatile because setDefaultHost mutates this shared verifier, and every later request
         * using the default sees the change.
         */
        private volatile HostVerifier defaultVerifier = new HostVerifier((byte) 0);

        /**
         * Holds one verifier per distinct verifyHost; it grows with each new host and is searched
         * linearly.
         */
        private Vector<HostVerifier> verifiers = new Vector<HostVerifier>();

        private VerifierPool() {
        }

        public VerifierPool(byte unused) {
            this();
        }

        public final HostVerifier getDefaultVerifier() {
            return this.defaultVerifier;
        }

        /**
         * Returns the cached verifier whose fallbackHost equals host, or creates, stores and
         * returns a new one. Because of this, repeated calls with the same host share one
         * verifier.
         */
        public final HostVerifier getVerifierFor(String host) {
            if (TextUtils.isEmpty(host)) {
                return getDefaultVerifier();
            }

            for (int i = 0; i < this.verifiers.size(); i++) {
                HostVerifier verifier = verifiers.get(i);
                if (verifier == null) {
                    continue;
                }
                String server = verifier.getFallbackHost();
                if (server.equals(host)) {
                    return verifier;
                }
            }
            HostVerifier newVerifier = new HostVerifier((byte) 0);
            newVerifier.setFallbackHost(host);
            this.verifiers.add(newVerifier);
            return newVerifier;
        }

        public final void setDefaultHost(String host) {
            if (TextUtils.isEmpty(host)) {
                return;
            }
            this.defaultVerifier.setExactHost(host);
        }
    }

    /**
     * 自定义域名校验器
     *
     */
    public final static class HostVerifier implements HostnameVerifier {
        private String exactHost;
        private String fallbackHost;

        private HostVerifier() {
        }

        public HostVerifier(byte unused) {
            this();
        }

        public final String getFallbackHost() {
            return this.fallbackHost;
        }

        public final void setExactHost(String host) {
            this.exactHost = host;
        }

        public final void setFallbackHost(String host) {
            this.fallbackHost = host;
        }

        @Override
        public final boolean verify(String host, SSLSession sslSession) {

            // exactHost takes precedence. The connection host must equal it exactly
            // (case-sensitive) and must also pass the platform certificate check.
            HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            // 直接匹配源host
            if (!TextUtils.isEmpty(this.exactHost)) {
                return exactHost.equals(host) && defaultVerifier.verify(host, sslSession);
            }

            // 匹配替换的host
            if (!TextUtils.isEmpty(this.fallbackHost)) {
                // The certificate is checked against fallbackHost, whatever host was dialled. For
                // example, a connection to an address-only authority passes if the certificate
                // covers fallbackHost.
                return defaultVerifier.verify(fallbackHost, sslSession);
            }

            // With neither host set, this behaves like the platform default verifier.
            return defaultVerifier.verify(host, sslSession);
        }

    }
}
