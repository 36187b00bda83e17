package app;

import org.json.JSONObject;

import app.ui.BaseResponse;

/** The settings answer: {@code {"data":{"version":3, ...settings}}}; the raw data is the "data" object. */
public class SettingResponse extends BaseResponse {
    private JSONObject rawData;
    private SettingInfo settingInfo;

    public void setRawData(JSONObject rawData) {
        this.rawData = rawData;
        this.settingInfo = rawData == null ? null : new SettingInfo(rawData.optInt("version", 0));
    }

    public JSONObject getRawData() {
        return rawData;
    }

    public SettingInfo getSettingInfo() {
        return settingInfo;
    }
}
