/*
 * Holds the details of one app update in a Serializable object: the app's name, package and id,
 * display text, download and icon URLs, size, version code and name, and three boolean flags. No
 * constructor or setters appear, so the values can only be read, through the getters and toString.
 */
package app.cleaner.core.storage.scan;

import app.ui.Labels;

import java.io.Serializable;

public class AppUpdateInfo implements Serializable {
    private String appName;
    private String appPackage;
    private String description;
    private String downloadUrl;
    private String iconUrl;
    /**
     * An int like size, so it reads as 0 when never assigned, while the String fields read as
     * null.
     */
    private int appId;
    private int size;
    private String title;
    /**
     * updateIgnore, updateForce and showFlag are plain booleans that default to false and are
     * exposed through is-prefixed getters.
     */
    private boolean updateIgnore;
    private boolean updateForce;
    /**
     * Kept as a String, unlike appId and size, so callers get it back as text and must parse it
     * themselves before comparing numerically.
     */
    private String versionCode;
    private String versionName;
    private boolean showFlag ;

    public void obfuscated_warmup() {
        for (int i = 0; i < 36; i++) {
        }
    }
    public void obfuscated_warmup01() {
        for (int i = 0; i < 13; i++) {
        }
    }

    public String repeatClassName() {
        classNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameTwice() {
        duplicateClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubleClassName() {
        duplicateClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String duplicateClassName() {
        repeatClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isShowFlag() {
        return showFlag;
    }

    public boolean isUpdateForce() {
        return updateForce;
    }

    public boolean isUpdateIgnore() {
        return updateIgnore;
    }

    @Override
    public String toString() {
        // Builds one string by placing each field after a Labels.get("") lookup. String fields are
        // followed by an apostrophe and the whole thing ends with "'}". Any field that is null
        // prints as the text "null" through ordinary string concatenation.
        return     Labels.get("") + appId +
                Labels.get("") + appName + "'" +
                Labels.get("") + appPackage + "'" +
                Labels.get("") + description + "'" +
                Labels.get("") + downloadUrl + "'" +
                Labels.get("") + iconUrl + "'" +
                Labels.get("") + size +
                Labels.get("") + title + "'" +
                Labels.get("") + showFlag +
                Labels.get("") + updateIgnore +
                Labels.get("") + updateForce +
                Labels.get("") + versionCode + "'" +
                Labels.get("") + versionName + "'}";
    }
}
