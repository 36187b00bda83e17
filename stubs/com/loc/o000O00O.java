// Stand-in for the AMap location SDK's obfuscated key source (com.loc.o000O00O).
package com.loc;

import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The app's storage key: 32 hex characters (MD5) of the package name. */
public final class o000O00O {
    private o000O00O() {
    }

    public static String OooOO0(Context context) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            return "";
        }
    }
}
