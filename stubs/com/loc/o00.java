// Stand-in for the AMap location SDK's obfuscated text helpers (com.loc.o00): UTF-8 and Base64.
package com.loc;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** UTF-8 and Base64 conversions. */
public final class o00 {
    private o00() {
    }

    /** Text to UTF-8 bytes. */
    public static byte[] OooOOOO(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** UTF-8 bytes to text. */
    public static String OooO0oO(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Bytes to Base64 text. */
    public static String OooOooo(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Base64 text to bytes. */
    public static byte[] OooOoO0(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
