// Stand-in for the content SDK's obfuscated utility class (com.bytedance.sdk.dp.proguard.ba.OooO00o): the one
// member app.ui.NamedRunnable calls, which formats a thread name.
package com.bytedance.sdk.dp.proguard.ba;

import java.util.Locale;

public final class OooO00o {
    private OooO00o() {
    }

    /** Formats the text in a fixed locale. */
    public static String OooOO0(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
