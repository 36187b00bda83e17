package app.library.adapter.utils.info

import app.common.core.support.util.AppUtils2

/** The app's name and version, as the about page shows them. */
object AppUtils {
    val appName: String
        get() = AppUtils2.getAppName()

    val versionName: String
        get() = AppUtils2.getVersionName()
}
