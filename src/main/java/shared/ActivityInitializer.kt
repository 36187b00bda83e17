package shared

import android.app.Activity
import app.ui.LogUtils2

/** Per-screen set-up that runs once the screen is initialized. */
class ActivityInitializer {
    companion object {
        fun init(activity: Activity, fullScreen: Boolean) {
            LogUtils2.debugMessage("initialized ${activity.javaClass.simpleName} fullScreen=$fullScreen")
        }
    }
}
