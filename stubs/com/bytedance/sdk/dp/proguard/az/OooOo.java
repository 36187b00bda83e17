// Stand-in for the content SDK's obfuscated HTTP client internals (com.bytedance.sdk.dp.proguard.az.OooOo): a TLS connection spec; named only as a parameter type.
package com.bytedance.sdk.dp.proguard.az;

public final class OooOo {
}
