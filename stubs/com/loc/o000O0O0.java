// Stand-in for the AMap location SDK's obfuscated AES helper (com.loc.o000O0O0).
package com.loc;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC/PKCS5Padding with the given key and IV. */
public final class o000O0O0 {
    private static final String AES = "AES/CBC/PKCS5Padding";

    private o000O0O0() {
    }

    /** Encrypts. */
    public static byte[] OooO0oo(byte[] key, byte[] data, byte[] iv) throws Exception {
        return run(Cipher.ENCRYPT_MODE, key, data, iv);
    }

    /** Decrypts. */
    public static byte[] OooO0o0(byte[] key, byte[] data, byte[] iv) throws Exception {
        return run(Cipher.DECRYPT_MODE, key, data, iv);
    }

    /** Bytes to Base64 text. */
    public static String OooO(byte[] data) {
        return o00.OooOooo(data);
    }

    private static byte[] run(int mode, byte[] key, byte[] data, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
