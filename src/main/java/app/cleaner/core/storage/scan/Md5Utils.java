/*
 * Hashes a text's UTF-8 bytes with MD5 and returns the digest as a hex string.
 */
package app.cleaner.core.storage.scan;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a text as 32 lower-case hex digits. */
public final class Md5Utils {
    private Md5Utils() {
    }

    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x turns each byte into two lower-case digits with a leading zero, and a
                // negative byte prints as its unsigned value. For example, 0x0a becomes 0a and -1
                // becomes ff, so the 16 digest bytes make 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this branch only turns the
            // checked exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
