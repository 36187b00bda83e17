/*
 * Abstract bridge over the library's connection-pool, header, TLS and route types, reached through
 * one shared static slot. Callers use whatever implementation is stored in defaultInstance.
 */
package app.ui;

import com.bytedance.sdk.dp.proguard.az.OooO00o;
import com.bytedance.sdk.dp.proguard.az.o00Oo0;
import com.bytedance.sdk.dp.proguard.bc.OooO;
import com.bytedance.sdk.dp.proguard.bc.OooO0OO;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

public abstract class ConnectionBridge {
    /**
     * This is null until some code assigns an implementation, so it must be set before any method
     * is called through it.
     */
    public static ConnectionBridge defaultInstance;

    /**
     * Takes a whole header line, unlike setHeader, which takes the name and the value separately.
     */
    public abstract void addHeader(o00Oo0.OooO00o builder, String line);

    public abstract boolean canReuseConnection(com.bytedance.sdk.dp.proguard.az.OooOo00 pool, OooO0OO connection);

    public abstract void configureTls(com.bytedance.sdk.dp.proguard.az.OooOo spec, SSLSocket socket, boolean fallback);

    public abstract Socket connectSocket(com.bytedance.sdk.dp.proguard.az.OooOo00 pool, OooO00o address, OooO allocation);

    public abstract int getErrorCode(com.bytedance.sdk.dp.proguard.az.OooO0OO.OooO00o builder);

    public abstract RouteTracker getConnection(com.bytedance.sdk.dp.proguard.az.OooOo00 pool);

    public abstract boolean isSameAddress(OooO00o first, OooO00o second);

    public abstract OooO0OO newStream(com.bytedance.sdk.dp.proguard.az.OooOo00 pool, OooO00o address, OooO allocation, ConnectionRoute route);

    public abstract void releaseConnection(com.bytedance.sdk.dp.proguard.az.OooOo00 pool, OooO0OO connection);

    public abstract void setHeader(o00Oo0.OooO00o builder, String name, String value);
}
