/*
 * Fetches settings from the server and hands them to the shared SettingValues. A call starts a
 * request only when none is in flight and a throttle window has passed. The callback writes the
 * new data and notifies SettingStore only when the server's version number is higher than the
 * stored one.
 */
package com.bytedance.sdk.dp.proguard.setting;

import androidx.annotation.Nullable;

import app.ui.ApiFacade;
import app.ui.ResponseCallback;
import app.Logger;
import app.SettingInfo;
import app.SettingResponse;
import app.SettingStore;

class SettingRequester {

    private boolean requesting;
    private long lastRequestTime;
    private boolean lastRequestSucceeded;
    private SettingValues settingValues;

    public SettingRequester(SettingValues values) {
        requesting = false;
        lastRequestTime = -1;
        lastRequestSucceeded = false;
        settingValues = values;
    }

    public void requestSettings() {
        if (requesting) {
            return;
        }
        // After any response the window is 20 minutes, otherwise 1 second. For example, a response
        // at t blocks calls until t + 1,200,000 ms, while after an error a call 1.5 s later goes
        // out.
        int throttle = lastRequestSucceeded ? 20 * 60 * 1000 : 1000;
        if (lastRequestTime > 0 && System.currentTimeMillis() - lastRequestTime < throttle) {
            return;
        }
        requesting = true;
        // Stamped when the request starts, not when it ends; the initial -1 lets the first call
        // through.
        lastRequestTime = System.currentTimeMillis();
        ApiFacade.getInstance().requestTop(new ResponseCallback<SettingResponse>() {
            @Override
            public void onError(int code, String message, @Nullable SettingResponse response) {
                Logger.log("SettingPresenter", "setting error: " + code + ", " + message);
                requesting = false;
            }

            @Override
            public void onSuccess(SettingResponse response) {
                requesting = false;
                if (response == null) {
                    Logger.log("SettingPresenter", "setting req error1");
                    return;
                }
                // Set before the null-info check, so a response without setting info still
                // switches to the long window.
                lastRequestSucceeded = true;
                SettingInfo info = response.getSettingInfo();
                if (info == null) {
                    Logger.log("SettingPresenter", "setting req error2");
                    return;
                }
                // The comparison is strictly greater, so an equal version leaves the store
                // untouched.
                if (info.getVersionNumber() > settingValues.getSettingVersion()) {
                    Logger.log("SettingPresenter", "setting change then update");
                    settingValues.updateSettings(true, response.getRawData(), info);
                    SettingStore.getInstance().notifyUpdate();
                } else {
                    Logger.log("SettingPresenter", "setting unchanged no need to update");
                }
            }
        });
    }
}
