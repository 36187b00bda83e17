// Stand-in for the request builder of the content SDK's network layer (com.bytedance.sdk.dp.proguard.bl.OooO0OO),
// which app.ui.CacheClient.newBuilder() hands out; nothing calls its members.
package com.bytedance.sdk.dp.proguard.bl;

public final class OooO0OO {
}
