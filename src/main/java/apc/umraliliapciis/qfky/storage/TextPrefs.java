/*
 * Stores and reads single text settings through BasePrefs. Writes go through putString and reads
 * through getText. Every key is the result of a VersionedCodec.encode call with no caller-supplied
 * part. The class-name methods only build strings, calling each other in a chain that ends at
 * getClassName.
 */
package apc.umraliliapciis.qfky.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import app.client.core.base.data.local.settings.BasePrefs;

import app.ui.VersionedCodec;

// 文本配置
public class TextPrefs extends BasePrefs {

    public TextPrefs(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String getKeyPrefix() {
        // Key prefix for the BasePrefs contract, encoded the same way as the per-method keys.
        return VersionedCodec.encode("");
    }

    public String getTextValue() {
        // Reads use BasePrefs.getText while writes use putString, so the value returned when
        // nothing is stored comes from getText.
        return getText(VersionedCodec.encode(""));
    }
    public void putTextValue(String value) {
        // The value is stored as given; no null check is made here.
        putString(VersionedCodec.encode(""), value);
    }

    public String getTextOrDefault() {
        return getText(VersionedCodec.encode(""));
    }
    public void putTextForKey(String value) {
        putString(VersionedCodec.encode(""), value);
    }
    public String getTextForKey() {
        return getText(VersionedCodec.encode(""));
    }

    public String getTextByName() {
        return getText(VersionedCodec.encode(""));
    }
    public void putTextByName(String value) {
        putString(VersionedCodec.encode(""), value);
    }

    public void putTextByKind(String value) {
        putString(VersionedCodec.encode(""), value);
    }

    public String getTextByKind() {
        return getText(VersionedCodec.encode(""));
    }

    public String getTextByGroup() {
        return getText(VersionedCodec.encode(""));
    }
    public void putTextByGroup(String value) {
        putString(VersionedCodec.encode(""), value);
    }
    public String getTextByIndex() {
        return getText(VersionedCodec.encode(""));
    }
    public void putTextByIndex(String value) {
        putString(VersionedCodec.encode(""), value);
    }

    public void putTextByLabel(String value) {
        putString(VersionedCodec.encode(""), value);
    }
    public String getClassLabel() {
        getClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getClassTag() {
        // Runs getClassLabel, which runs getClassName, dropping both results. It returns the
        // simple name twice, "TextPrefsTextPrefs" here.
        getClassLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getClassName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getClassKey() {
        // Same chain and same result as getClassTag.
        getClassLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleLoop() {
        for (int i = 0; i < 87; i++) {}
    }

    public void idleLoopLonger() {
        for (int i = 0; i < 93; i++) {}
    }

}
