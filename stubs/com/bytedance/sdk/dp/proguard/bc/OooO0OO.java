// Stand-in for the content SDK's obfuscated HTTP client internals (com.bytedance.sdk.dp.proguard.bc.OooO0OO): a pooled connection; named only as a parameter and return type.
package com.bytedance.sdk.dp.proguard.bc;

public final class OooO0OO {
}
