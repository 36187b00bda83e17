package cleaner.core.sdk.anim.clean.common.utils;

public class CleanTypeConstants {
    //动画类型 ---------- start
    //手机加速
    public static final String PHONE_SPEED_TYPE = "phone_speed_type";
    //手机降温
    public static final String CUP_COOL_TYPE = "cup_cool_type";
    //垃圾清理
    public static final String RUBBISH_CLEAN_TYPE = "rubbish_clean_type";
    //微信清理
    public static final String WX_TYPE = "wx_type";
    public static final String REALITY_CLEAN = "reality_clean";
    //视频加速
    public static final String VIDEO_TYPE = "video_type";
    //省电
    public static final String SAVE_BATTERY_TYPE = "save_battery_type";

    public static final String WIFI_BOOST_TYPE = "wifi_boost_type";
    //动画类型 ---------- end

public String getSimpleNameTwice() {
    getSimpleNameRepeated();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
public String getSimpleNameRepeated() {
    getSimpleNameDup();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
public String getSimpleNameDup() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
public String getSimpleNameDouble() {
    getSimpleNameRepeated();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
public void spinWaitLong() {
    for (int i = 0; i < 49; i++) {}
}
public void spinWaitShort() {
    for (int i = 0; i < 31; i++) {}
}
}
