package cleaner.core.sdk.anim.clean.common.utils;

import androidx.annotation.Keep;

@Keep
public class CleanActionCodes {


    //清理 app
    public static final int FUNCTION_ANIM_END = 622003;//功能动画通知
    public static final int FUNCTION_BACK = 622005;//功能页返回
    public static final int FUNCTION_FROM_TYPE = 622002;//功能跳转类型

    /**
     * 清理功能类型
     */
    // 从电池进入
    public static final String FROM_BATTERY = "from_battery";
    //从清理加速进入
    public static final String FROM_SPEED = "from_speed";
    //垃圾清理
    public static final String FROM_RUBBISH = "from_rubbish";
    // 降温通知
    public static final String FROM_COOL_CPU = "from_cool_cpu";
    public static final int FUNCTION_RESULT_SHOW = 622004;//功能结果页展示
    public static final int BOOST_SCAN_RESULT_CLICK_BOOST = 622008;
    public static final int SHOW_BOOST_CLEAN_ANIM = 622009;
    public static final int SHOW_BOOST_CLEAN_RESULT = 622010;
    //现实热点
    public static final int SHOW_REALITY_SCAN_ANIM = 622011;
    public static final int SHOW_REALITY_SCAN_RESULT = 622012;
    public static final int REALITY_SCAN_RESULT_CLICK_BOOST = 622013;
    public static final int SHOW_REALITY_CLEAN_ANIM = 622014;
    public static final int SHOW_REALITY_CLEAN_RESULT = 622015;
    public static final int SHOW_BOOST_SCAN_ANIM = 622006;
    public static final int SHOW_BOOST_SCAN_RESULT = 622007;

    public static final int FUNC_CLEAN_ANIM_EDN_SDK = 111001;
    public static final int FUNC_CLEAN_RESULT_SHOW_SDK = 111002;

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
    getSimpleNameTwice();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
public String getSimpleNameTriple() {
    getSimpleNameRepeated();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
public void spinWaitShort() {
    for (int i = 0; i < 85; i++) {}
}
public void spinWaitLong() {
    for (int i = 0; i < 87; i++) {}
}
}
