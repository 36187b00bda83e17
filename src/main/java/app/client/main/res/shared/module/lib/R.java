package app.client.main.res.shared.module.lib;

/** The app's strings under the R name the web page uses. */
public final class R {
    public static final class string extends com.androidweather.projects.coldwarm.R.string {}
}
