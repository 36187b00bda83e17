/*
 * Stores number, string and flag settings through BasePrefs. Every key is built from a
 * VersionedCodec.encode call, used alone for the fixed slots or followed by a caller-given name
 * for the per-name ones. Each read passes a default that is returned when nothing is stored. The
 * class-name methods only build strings.
 */
package apc.umraliliapciis.qfky.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import app.client.core.base.data.local.settings.BasePrefs;

import app.ui.VersionedCodec;

// 数字配置
public class NumberPrefs extends BasePrefs {

    public NumberPrefs(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String getKeyPrefix() {
        // Supplies the key prefix the BasePrefs contract requires, encoded the same way as the
        // keys below.
        return VersionedCodec.encode("");
    }

    public void putInt(int value) {
        putInt(VersionedCodec.encode(""), value);
    }
    public void putLong(long value) {
        putLong(VersionedCodec.encode(""), value);
    }
    public int getInt() {
        // Returns 0 when no value is stored, so a stored 0 and an absent value look alike.
        // getIntOrMax differs only in its default.
        return getInt(VersionedCodec.encode(""), 0);
    }
    public String getString(String key) {
        // The caller's key is appended after the encoded part, so a null key adds the text "null".
        // A missing value reads as "".
        return getString(VersionedCodec.encode("") + key, "");
    }
    public void putCount(int count) {
        putInt(VersionedCodec.encode(""), count);
    }
    public void putIntForKey(String key, int value) {
        putInt(VersionedCodec.encode("") + key, value);
    }
    public void putStringForKey(String key, String value) {
        putString(VersionedCodec.encode("") + key, value);
    }

    public void putBooleanForKey(String key, boolean value) {
        putBoolean(VersionedCodec.encode("") + key, value);
    }
    /**
     * Writes the five values one after another, value through value5 in order, each to a key built
     * by the same expression.
     */
    public void putStringsForKeys(String key, String value, String value2, String value3, String value4, String value5) {
        putString(VersionedCodec.encode("") + key, value);
        putString(VersionedCodec.encode("") + key, value2);
        putString(VersionedCodec.encode("") + key, value3);
        putString(VersionedCodec.encode("") + key, value4);
        putString(VersionedCodec.encode("") + key, value5);
    }
    public int getIntForKey(String key) {
        return getInt(VersionedCodec.encode("") + key, 0);
    }
    public long getLong() {
        return getLong(VersionedCodec.encode(""), 0L);
    }
    public int getIntOrMax() {
        // An absent value reads as Integer.MAX_VALUE (2147483647) instead of 0.
        return getInt(VersionedCodec.encode(""), Integer.MAX_VALUE);
    }

    public void putStringForName(String name, String value) {
        putString(VersionedCodec.encode("") + name, value);
    }

    public void putLongValue(long value) {
        putLong(VersionedCodec.encode(""), value);
    }

    public void putBooleanForName(String name, boolean value) {
        putBoolean(VersionedCodec.encode("") + name, value);
    }

    public String getStringByName(String name) {
        return getString(VersionedCodec.encode("") + name, "");
    }

    public String getStringByTag(String name) {
        return getString(VersionedCodec.encode("") + name, "");
    }

    public String getStringByLabel(String name) {
        return getString(VersionedCodec.encode("") + name, "");
    }

    public String getStringByKind(String name) {
        return getString(VersionedCodec.encode("") + name, "");
    }

    public String getStringByGroup(String name) {
        return getString(VersionedCodec.encode("") + name, "");
    }

    public String getStringByIndex(String name) {
        return getString(VersionedCodec.encode("") + name, "");
    }

    /**
     * isFlagSet and isHidden both read a boolean under the encoded part plus name, and give false
     * when unset.
     */
    public boolean isFlagSet(String name) {
        return getBoolean(VersionedCodec.encode("") + name, false);
    }

    public boolean isHidden(String name) {
        return getBoolean(VersionedCodec.encode("") + name, false);
    }

    /**
     * Runs getClassTag and drops its result; both return the simple name twice,
     * "NumberPrefsNumberPrefs" here.
     */
    public String getClassLabel() {
        getClassTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getClassTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public long getOneDayMillis() {
        // The default is 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, returned when no long is
        // stored. The L suffix makes the product a long.
        return getLong(VersionedCodec.encode(""), 24 * 60 * 60 * 1000L);
    }

    public void busyLoopLong() {
        for (int i = 0; i < 97; i++) {}
    }

    public void busyLoopBrief() {
        for (int i = 0; i < 9; i++) {}
    }

    public void busyLoopShort() {
        for (int i = 0; i < 12; i++) {}
    }

    public void busyLoopMedium() {
        for (int i = 0; i < 27; i++) {}
    }

}
