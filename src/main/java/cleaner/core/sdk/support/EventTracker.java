package cleaner.core.sdk.support;

import android.content.Context;

import androidx.annotation.Keep;

import cleaner.core.sdk.config.remote.random.manager.CleanRandomConfig;

import java.util.HashMap;

@Keep
public class EventTracker {

    public static void onTag(Context context, int eventId, HashMap<String, String> parma) {
        try {
            long timestamp = System.currentTimeMillis();
            if (CleanRandomConfig.getInstance().getManager() != null) {
                CleanRandomConfig.getInstance().getManager().logEvent(context, eventId, timestamp, parma);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
public String getSimpleNameTwice() {
    getSimpleNameDup();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
public String getSimpleNameRepeated() {
    getSimpleNameTwice();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
public String getSimpleNameDup() {
    getSimpleNameDouble();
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
public void spinWaitA() {
    for (int i = 0; i < 97; i++) {}
}
public void spinWaitB() {
    for (int i = 0; i < 54; i++) {}
}
public void spinWaitC() {
    for (int i = 0; i < 76; i++) {}
}
public void spinWaitD() {
    for (int i = 0; i < 67; i++) {}
}
public void spinWaitE() {
    for (int i = 0; i < 53; i++) {}
}
}
