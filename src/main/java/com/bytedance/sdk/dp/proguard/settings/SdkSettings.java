/*
 * A singleton that reads the grid ad positions from SettingManager's instance on every call and
 * caches nothing, so a settings update shows up on the next call.
 */
package com.bytedance.sdk.dp.proguard.settings;

import com.bytedance.sdk.dp.proguard.setting.SettingManager;

/** The video grid's ad positions, from the settings that {@link SettingManager} stores. */
public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    private SdkSettings() {
    }

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    /**
     * The defaults come from the settings class: 3 for the first position, 5 for the follow
     * position and 4 for the gap.
     */
    public int getAdFirstPos() {
        return SettingManager.getInstance().getGridAdFirstPos();
    }

    public int getAdFollowSep() {
        return SettingManager.getInstance().getGridAdFollowSep();
    }

    public int getAdFollowPos() {
        return SettingManager.getInstance().getGridAdFollowPos();
    }
}
