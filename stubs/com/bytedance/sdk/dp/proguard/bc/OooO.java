// Stand-in for the content SDK's obfuscated HTTP client internals (com.bytedance.sdk.dp.proguard.bc.OooO): a stream allocation; named only as a parameter type.
package com.bytedance.sdk.dp.proguard.bc;

public final class OooO {
}
