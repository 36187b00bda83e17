/*
 * Declares getters for device identifiers, app identity, versions and hardware details as strings,
 * plus permission and privacy info objects.
 */
package app.ui;

import androidx.annotation.Nullable;

import app.client.core.common.PermissionInfo;
import app.client.core.common.PrivacyInfo;

public interface DeviceInfoProvider {
    String getDeviceId();

    String getOaid();

    String getChannel();

    String getAppId();

    String getAppName();


    String getAppVersion();

    String getSystemVersion();

    String getBrand();

    String getModel();

    String getImei();

    String getMacAddress();

    /**
     * Only this getter and getPrivacyInfo are marked nullable, so callers must check their
     * results.
     */
    @Nullable
    PermissionInfo getPermissionInfo();

    @Nullable
    PrivacyInfo getPrivacyInfo();

}
