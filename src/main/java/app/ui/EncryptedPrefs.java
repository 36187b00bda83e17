/*
 * Keeps string values encrypted in a private SharedPreferences file chosen in the constructor. It
 * also offers static helpers that read and write plain int and boolean values in any named file.
 * putString turns the text into bytes, encrypts them with a key taken from the context and an IV
 * cut from that key, then stores the result as a string. getString runs the same steps in reverse.
 * The key and IV live in static caches shared by every instance, so they are derived once and
 * reused. Failures are swallowed or reported to OooO0O0.OooOOO0, never thrown to the caller.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.brivono.OooO0O0;

import java.util.Arrays;

public final class EncryptedPrefs {
    /**
     * Once non-empty, these caches are never refreshed, so every instance and file uses the same
     * key and IV for the rest of the process.
     */
    public static byte[] cachedIv;
    public static byte[] cachedKey;
    private String prefsName;

    public EncryptedPrefs(String valueString) {
        // A digits-only argument is replaced by "SPUtil" before being passed to o000OO00.OooO00o,
        // whose result becomes the file name.
        this.prefsName = com.loc.o000OO00.OooO00o(TextUtils.isDigitsOnly(valueString) ? "SPUtil" : valueString);
    }

    private static byte[] loadKey(Context context) {
        byte[] bytes;
        // A null context returns an empty array and leaves the cache untouched.
        if (context == null) {
            return new byte[0];
        }

        // An empty cached key counts as unset, so it is fetched again on the next call.
        if (cachedKey != null && cachedKey.length > 0) {
            bytes = cachedKey;
        } else {
            bytes = com.loc.o000O00O.OooOO0(context).getBytes();
            cachedKey = bytes;
        }

        return bytes;
    }

    /**
     * Reads the int without decryption. On any error it reports through OooO0O0.OooOOO0 and
     * returns defValue. Mode 0 is Context.MODE_PRIVATE.
     */
    public static int getIntPref(Context context, String prefsName, String key, int defValue) {
        int retValue = defValue;
        try {
            retValue = context.getSharedPreferences(prefsName, 0)
                    .getInt(key, defValue);
        } catch (Throwable error) {
            OooO0O0.OooOOO0(error, "csp", "giv");
        }
        return retValue;
    }

    /**
     * A null editor is ignored. apply writes asynchronously and does not report failure.
     */
    public static void applyEdit(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }

        editor.apply();
    }

    /**
     * Only stages the value in the editor; nothing is saved until the caller passes the editor to
     * applyEdit.
     */
    public static void putBooleanPref(SharedPreferences.Editor editor, String key, boolean value) {
        try {
            editor.putBoolean(key, value);
        } catch (Throwable error) {
            OooO0O0.OooOOO0(error, "csp", "setPrefsStr");
        }
    }

    public static void putIntPref(SharedPreferences.Editor editor, String key, int value) {
        try {
            editor.putInt(key, value);
        } catch (Throwable error) {
            OooO0O0.OooOOO0(error, "csp", "putPrefsInt");
        }
    }

    /**
     * Same pattern as getIntPref: plain read, and on error the failure is reported and defValue
     * returned.
     */
    public static boolean getBooleanPref(Context context, String prefsName, String key, boolean defValue) {
        try {
            return context.getSharedPreferences(prefsName, 0)
                    .getBoolean(key, defValue);
        } catch (Throwable error) {
            OooO0O0.OooOOO0(error, "csp", "glv");
            return defValue;
        }
    }

    /**
     * Any failure yields an empty array, which putString still encodes and stores.
     */
    private static byte[] encryptBytes(Context context, byte[] data) {
        try {
            return com.loc.o000O0O0.OooO0oo(loadKey(context),
                    data, deriveIv(context));
        } catch (Throwable error) {
            return new byte[0];
        }
    }

    // The IV is the first half of the key bytes.
    private static byte[] deriveIv(Context context) {
        byte[] iv;
        if (cachedIv != null && cachedIv.length > 0) {
            iv = cachedIv;
        } else {
            // Arrays.copyOfRange first appeared in API 9, so older releases copy the bytes by
            // hand. Both branches keep the first length/2 bytes: a 16-byte key gives an 8-byte IV,
            // and a 17-byte key also gives 8.
            if (Build.VERSION.SDK_INT < 9) {
                cachedIv = new byte[loadKey(context).length / 2];
                int index = 0;
                while (true) {
                    byte[] ivBytes = cachedIv;
                    if (index >= ivBytes.length) {
                        break;
                    }
                    ivBytes[index] = loadKey(context)[index];
                    index++;
                }
            } else {
                int len = loadKey(context).length;
                cachedIv = Arrays.copyOfRange(loadKey(context), 0, len / 2);
            }
            iv = cachedIv;
        }

        return iv;
    }

    /**
     * The caller owns the returned editor and must apply or commit it for the change to last.
     */
    public static SharedPreferences.Editor editPrefs(Context context, String prefsName) {
        return context.getSharedPreferences(prefsName, 0)
                .edit();
    }

    private static byte[] decryptBytes(Context context, byte[] data) {
        try {
            return com.loc.o000O0O0.OooO0o0(loadKey(context), data, deriveIv(context));
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /**
     * A null context, empty key or empty value writes nothing, so this method cannot clear a key
     * that is already stored.
     */
    public final void putString(Context context, String key, String value) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }

        // Any exception while encoding, encrypting or writing is swallowed, and the write is
        // simply lost.
        try {
            SharedPreferences.Editor edit =
                    context.getSharedPreferences(prefsName, 0)
                            .edit();

            edit.putString(key, com.loc.o00.OooOooo(
                    encryptBytes(context, com.loc.o00.OooOOOO(value))));

            // apply exists only from API 9; older releases fall back to the synchronous commit.
            if (Build.VERSION.SDK_INT >= 9) {
                edit.apply();
            } else {
                edit.commit();
            }
        } catch (Throwable error) {
        }
    }

    public final void putBoolean(Context context, String key, boolean value) {
        putString(context, key, Boolean.toString(value));
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case, so an empty result from
     * getString reads as false.
     */
    public final boolean getBoolean(Context context, String key) {
        String retString = getString(context, key);
        try {
            return Boolean.parseBoolean(retString);
        } catch (Throwable error) {
            return true;
        }
    }

    /**
     * The initial empty string is returned for a null context, or if any step of the read, decode
     * or decrypt throws.
     */
    public final String getString(Context context, String key) {
        String retValue = "";

        if (context == null) {
            return retValue;
        }

        try {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences(prefsName, 0);
            // A missing key yields the empty default, which still passes through the decode and
            // decrypt steps below.
            String stored = sharedPreferences.getString(key, retValue);

            retValue = com.loc.o00.OooO0oO(
                    decryptBytes(context, com.loc.o00.OooOoO0(stored)));
        } catch (Throwable error) {
        }

        return retValue;
    }
}
